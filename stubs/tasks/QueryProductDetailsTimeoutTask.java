// Stand-in for Play Billing's product-details timeout: answers with no products.
package tasks;

import java.util.ArrayList;

import app.scheduling.BillingHandler;

public final class QueryProductDetailsTimeoutTask implements Runnable {
    private final BillingHandler handler;

    public QueryProductDetailsTimeoutTask(int kind, BillingHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.processPurchases(new ArrayList<>());
    }
}
