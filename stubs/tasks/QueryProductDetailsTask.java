// Stand-in for Play Billing's product-details query: answers with the offered products asked for
// (none unless a test set some), on the main thread.
package tasks;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.e_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.scheduling.BillingHandler;

public final class QueryProductDetailsTask implements Callable<Object> {
    private final a_2 client;
    private final e_2 params;
    private final BillingHandler handler;

    public QueryProductDetailsTask(a_2 client, e_2 params, BillingHandler handler) {
        this.client = client;
        this.params = params;
        this.handler = handler;
    }

    @Override
    public Object call() {
        ArrayList found = new ArrayList<>(client.productDetails(params));
        client.r.post(() -> handler.processPurchases(found));
        return null;
    }
}
