// Stand-in for Play Billing's purchases query: answers with the purchases the user owns (none
// unless a test set some), on the main thread.
package tasks;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f_2;

import java.util.List;
import java.util.concurrent.Callable;

import billing.ResponseListener;

public final class QueryPurchasesTask implements Callable<Object> {
    private final a_2 client;
    private final ResponseListener listener;

    /**
     * productType is ignored here, so purchases of every type come back.
     */
    public QueryPurchasesTask(a_2 client, String productType, ResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Object call() {
        List owned = client.ownedPurchases();
        client.r.post(() -> listener.onResponse(f_2.a, owned));
        return null;
    }
}
