/*
 * Listens to billing connection events for the launcher: when a setup result's a field is 0 it
 * queries owned "subs" purchases, with BillingHandler handling the answer, and reconnectBilling
 * starts the connection again with this same listener, so the next setup result also comes back
 * here.
 */
package billing;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.security.aviro.Activity.Launcher_activity;

import app.scheduling.BillingHandler;

/**
 * The launcher's premium check: once billing is set up, the owned subscriptions decide
 * is_premium_user (BillingHandler.onResponse). A lost connection is opened again.
 */
public final class BillingSetupListener implements BillingResponseListener {
    public final Launcher_activity host;
    public final a_2 client;

    public BillingSetupListener(Launcher_activity host, a_2 client) {
        this.host = host;
        this.client = client;
    }

    @Override
    public final void onBillingResult(c_2 billingResult) {
        // Any other value of a ends here, with no purchase query.
        if (billingResult.a == 0) {
            client.queryPurchasesAsync("subs", new BillingHandler(this));
        }
    }

    @Override
    public final void reconnectBilling() {
        client.startConnection(this);
    }
}
