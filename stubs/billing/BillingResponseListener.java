// Stand-in for Play Billing's BillingClientStateListener: setup finished / service disconnected.
package billing;

import com.android.billingclient.api.c_2;

public interface BillingResponseListener {
    void onBillingResult(c_2 billingResult);

    void reconnectBilling();
}
