// Stand-in for Play Billing's broadcast manager (the client's field s): receives the store's
// purchase answer sent through the buy intent and hands it to the purchases-updated listener.
// With no store UI here, the answer is at once: the purchases the user owns of that product (none
// unless a test set some), or "user canceled".
package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import java.util.List;

public final class BillingBroadcastManager extends BroadcastReceiver {
    public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";
    private final a_2 client;
    private boolean registered;

    BillingBroadcastManager(a_2 client) {
        this.client = client;
    }

    final void register() {
        if (!registered) {
            ContextCompat.registerReceiver(client.t, this, new IntentFilter(ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
            registered = true;
        }
    }

    /** Unregisters the receiver. */
    public final void g() {
        if (registered) {
            registered = false;
            client.t.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        List<Purchase> owned = client.ownedPurchases(intent.getStringExtra("productId"));
        if (client.J != null) {
            client.J.onResponse(owned.isEmpty() ? f_2.i : f_2.a, owned.isEmpty() ? null : owned);
        }
    }
}
