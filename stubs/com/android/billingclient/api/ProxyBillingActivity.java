// Stand-in for Play Billing's ProxyBillingActivity: it sends the buy intent to the store and
// finishes. The stand-in store answers at once (see BillingBroadcastManager).
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;
import android.util.Log;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        if (buyIntent != null) {
            try {
                // Unlike Play Billing's activity, this one awaits no result: it sends the intent
                // and finishes.
                buyIntent.send();
            } catch (PendingIntent.CanceledException e) {
                Log.w("ProxyBillingActivity", "Got exception while trying to start a purchase flow.", e);
            }
        }
        finish();
    }
}
