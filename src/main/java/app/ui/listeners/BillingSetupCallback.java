/*
 * Reacts to billing results for the premium screen by querying product details when a is 0, and
 * re-arms itself on reconnect by handing a new instance of itself to the billing client.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.android.billingclient.api.c_2;
import com.security.aviro.UI.Buy_premium;

import billing.BillingResponseListener;

public final class BillingSetupCallback implements BillingResponseListener {
    public final Buy_premium activity;

    public BillingSetupCallback(Buy_premium activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingResult(c_2 billingResult) {
        Buy_premium buyPremium = activity;
        if (billingResult.a != 0) {
            return;
        }
        // A failure while querying is caught here and shown as a short toast, so the callback
        // never throws.
        try {
            buyPremium.queryProductDetails();
        } catch (Exception e) {
            Toast.makeText(buyPremium.requireContext(), "Try again", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public final void reconnectBilling() {
        Buy_premium buyPremium = activity;
        buyPremium.billingClient.w(new BillingSetupCallback(buyPremium));
    }
}
