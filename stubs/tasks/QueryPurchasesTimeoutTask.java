// Stand-in for Play Billing's purchases-query timeout: answers "timeout" with no purchases.
package tasks;

import com.android.billingclient.api.f_2;

import java.util.ArrayList;

import billing.ResponseListener;

public final class QueryPurchasesTimeoutTask implements Runnable {
    private final ResponseListener listener;

    public QueryPurchasesTimeoutTask(int kind, ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onResponse(f_2.k, new ArrayList<>());
    }
}
