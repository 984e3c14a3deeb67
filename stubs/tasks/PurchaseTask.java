// Stand-in for Play Billing's purchase requests: a buy intent for a product, or acknowledging an
// owned purchase (the listener gets OK, or "item not owned", on the main thread).
package tasks;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.f_2;

import java.util.concurrent.Callable;

import app.ui.ListenerAdapter;

public final class PurchaseTask implements Callable<Object> {
    private final a_2 client;
    private final String productId;
    private final AcknowledgeParams params;
    private final ListenerAdapter listener;

    public PurchaseTask(a_2 client, String productId, String productType, int kind) {
        this.client = client;
        this.productId = productId;
        this.params = null;
        this.listener = null;
    }

    public PurchaseTask(a_2 client, AcknowledgeParams params, ListenerAdapter listener, int kind) {
        this.client = client;
        this.productId = null;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        if (params == null) {
            return client.buyIntent(productId);
        }
        c_2 result = client.acknowledge(params.purchaseToken) ? f_2.a : f_2.q;
        client.r.post(() -> listener.onAcknowledgeResponse(result));
        return null;
    }
}
