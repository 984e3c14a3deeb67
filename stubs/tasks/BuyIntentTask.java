// Stand-in for Play Billing's buy-intent request: the store's answer for the product.
package tasks;

import android.os.Bundle;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

public final class BuyIntentTask implements Callable<Bundle> {
    private final a_2 client;
    private final String productId;

    /**
     * Ignores apiVersion, productType, params and extras; only productId is kept.
     */
    public BuyIntentTask(a_2 client, int apiVersion, String productId, String productType, b_2 params, Bundle extras) {
        this.client = client;
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(productId);
    }
}
