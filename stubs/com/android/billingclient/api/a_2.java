// Stand-in for Play Billing's client (BillingClientImpl, renamed a_2). There is no Play Store here:
// startConnection/w connect at once (the answer comes on the main thread, as from the library), the
// user owns no purchase and the store knows no product, unless a test's own call gives some
// (setTestProducts / setTestPurchases). Work handed to I(..) runs at once, so no timeout fires.
package com.android.billingclient.api;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import billing.BillingResponseListener;
import billing.ResponseListener;
import tasks.ServiceConnectionHolder;

public class a_2 {
    /**
     * Both lists are static, so every client in the process sees the same offers and purchases,
     * and a test's set stays until the next set call replaces it.
     */
    static final List<d_2> products = new ArrayList<>();
    static final List<Purchase> purchases = new ArrayList<>();

    /** Test only: the products the store offers. */
    public static void setTestProducts(d_2... offered) {
        products.clear();
        products.addAll(Arrays.asList(offered));
    }

    /** Test only: the purchases the user owns. */
    public static void setTestPurchases(Purchase... owned) {
        purchases.clear();
        purchases.addAll(Arrays.asList(owned));
    }

    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public volatile int p;
    public final String q = "6.0.1";
    public final Handler r = new Handler(Looper.getMainLooper());
    public final BillingBroadcastManager s;
    public final Context t;
    public Object u;
    public ServiceConnectionHolder v;
    // Features the store supports, set on connection; F is "pending purchases enabled".
    public boolean w, x, y, z, A, B, C, D, E, F, G, H;
    public ExecutorService I;
    public final ResponseListener J;

    public a_2(Context context, ResponseListener purchasesUpdatedListener, boolean enablePendingPurchases) {
        this.t = context.getApplicationContext();
        this.J = purchasesUpdatedListener;
        this.F = enablePendingPurchases;
        this.s = new BillingBroadcastManager(this);
    }

    public final void startConnection(BillingResponseListener listener) {
        w(listener);
    }

    public final void w(BillingResponseListener listener) {
        if (v()) {
            listener.onBillingResult(f_2.a);
        } else if (p == 1) {
            listener.onBillingResult(f_2.d);
        } else if (p == 3) {
            listener.onBillingResult(f_2.h);
        } else {
            p = 1;
            s.register();
            ServiceConnectionHolder connection = v = new ServiceConnectionHolder(this, listener);
            r.post(() -> connection.onServiceConnected(null, null));
        }
    }

    /** isReady */
    public final boolean v() {
        return p == 2 && v != null;
    }

    public final Future I(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask task = new FutureTask<>(callable);
        task.run();
        return task;
    }

    public final Handler z() {
        return Looper.myLooper() == null ? r : new Handler(Looper.myLooper());
    }

    /** The result when work could not be scheduled. */
    public final c_2 F() {
        return p == 0 || p == 3 ? f_2.j : f_2.c;
    }

    /** queryPurchasesAsync: the owned purchases of a type, answered on the main thread. */
    public final void queryPurchasesAsync(String productType, ResponseListener listener) {
        if (!v()) {
            listener.onResponse(f_2.j, new ArrayList<>());
            return;
        }
        I(new tasks.QueryPurchasesTask(this, productType, listener), 30000L, null, z());
    }

    /** The owned purchases (of any type: the store here only sells subscriptions). */
    public final List<Purchase> ownedPurchases() {
        return new ArrayList<>(purchases);
    }

    /** The offered products among those asked for. */
    public final List<d_2> productDetails(e_2 params) {
        List<d_2> found = new ArrayList<>();
        for (Object item : params.a) {
            e_2.b_2 product = (e_2.b_2) item;
            for (d_2 details : products) {
                if (details.c.equals(product.a) && details.d.equals(product.b)) {
                    found.add(details);
                }
            }
        }
        return found;
    }

    /** Marks the owned purchase with this token acknowledged; false when none is owned. */
    public final boolean acknowledge(String purchaseToken) {
        for (Purchase purchase : purchases) {
            if (purchaseToken.equals(purchase.c.optString("purchaseToken"))) {
                try {
                    purchase.c.put("acknowledged", true);
                } catch (org.json.JSONException e) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /** The owned purchases of one product. */
    public final List<Purchase> ownedPurchases(String productId) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (productId.equals(purchase.c.optString("productId"))) {
                owned.add(purchase);
            }
        }
        return owned;
    }

    /** The store's answer to a buy request: a buy intent for an offered product, else "unavailable". */
    public final Bundle buyIntent(String productId) {
        Bundle response = new Bundle();
        for (d_2 details : products) {
            if (details.c.equals(productId)) {
                Intent purchase = new Intent(BillingBroadcastManager.ACTION).setPackage(t.getPackageName())
                        .putExtra("productId", productId);
                response.putInt("RESPONSE_CODE", 0);
                // Request code 0 with FLAG_UPDATE_CURRENT makes every buy intent the same
                // PendingIntent with its productId extra replaced, so one made earlier and still
                // unsent reports the latest product.
                response.putParcelable("BUY_INTENT", PendingIntent.getBroadcast(t, 0, purchase,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                return response;
            }
        }
        response.putInt("RESPONSE_CODE", f_2.p.a);
        response.putString("DEBUG_MESSAGE", f_2.p.b);
        return response;
    }
}
