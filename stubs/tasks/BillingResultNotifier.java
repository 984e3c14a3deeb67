// Stand-in for Play Billing's notifier: hands a failed purchase result to the purchases-updated
// listener.
package tasks;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;

public final class BillingResultNotifier implements Runnable {
    private final a_2 client;
    private final c_2 result;

    public BillingResultNotifier(a_2 client, int kind, c_2 result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        if (client.J != null) {
            client.J.onResponse(result, null);
        }
    }
}
