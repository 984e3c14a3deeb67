/*
 * Builds store fixtures as JSON and hands them to a_2's static test lists, which a later run of
 * Launcher_activity finds during its premium check. launch runs that activity under Robolectric
 * and calls HostTestSupport.idle before returning, so its results are in place when tests assert.
 * The lists and AppFlags.ratingShown are static, so reset must run around every test.
 */
package com.security.aviro.UI;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.d_2;
import com.security.aviro.Activity.Launcher_activity;
import com.security.aviro.HostTestSupport;

import org.json.JSONException;
import org.robolectric.Robolectric;

import app.ui.handlers.AppFlags;

/** The billing stand-in's store, set up by tests only: offered plans, owned subscriptions, premium. */
public final class PremiumTestSupport {
    private PremiumTestSupport() {
    }

    /**
     * Values are spliced in unescaped, so none of them may contain a quote or a backslash.
     */
    public static d_2 plan(String productId, String price, String offerToken) throws JSONException {
        return new d_2("{\"productId\":\"" + productId + "\",\"type\":\"subs\",\"subscriptionOfferDetails\":"
                + "[{\"offerIdToken\":\"" + offerToken + "\",\"pricingPhases\":[{\"formattedPrice\":\"" + price + "\"}]}]}");
    }

    public static void offerPlans() throws JSONException {
        a_2.setTestProducts(plan("monthly_subs", "$1.99", "monthly-offer"), plan("yearly_subs", "$9.99", "yearly-offer"));
    }

    public static Purchase subscription(String productId, String token, boolean acknowledged) throws JSONException {
        return new Purchase("{\"productId\":\"" + productId + "\",\"purchaseToken\":\"" + token
                + "\",\"purchaseState\":1,\"acknowledged\":" + acknowledged + "}", "");
    }

    /** The app's launch, whose premium check asks the store. */
    public static void launch() {
        Robolectric.buildActivity(Launcher_activity.class).setup();
        HostTestSupport.idle();
    }

    /** The user buys a subscription in the store, and the app's launch check finds it. */
    public static void grantPremium() throws JSONException {
        // The purchase is set before launching, because the launch's check is what reads it.
        a_2.setTestPurchases(subscription("yearly_subs", "owned-token", true));
        launch();
    }

    public static void reset() {
        // The empty calls leave no products or purchases for the next test.
        a_2.setTestProducts();
        a_2.setTestPurchases();
        AppFlags.ratingShown = false;
    }
}
