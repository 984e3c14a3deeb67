/*
 * Robolectric tests for the premium screen, opened from Home's toolbar menu inside Host_Activity.
 * PremiumTestSupport.reset runs before and after each test because the offered products and
 * purchases live outside any one activity; offerPlans must be called before prices can load.
 * checkout opens the plan sheet, picks a plan, presses checkout and returns the intent the billing
 * client started; its BUY_INTENT PendingIntent carries the product id. A store result is played by
 * setting test purchases on a_2 and then building ProxyBillingActivity with that intent.
 */
package com.security.aviro.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.a_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.security.aviro.Activity.Host_Activity;
import com.security.aviro.HostTestSupport;
import com.security.aviro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ui.handlers.AppFlags;

/** The premium screen, opened from Home's menu, over the billing stand-in's store. */
@RunWith(RobolectricTestRunner.class)
public class BuyPremiumTest {
    /**
     * Kept so a test can pause and resume the host, which triggers the purchase check on resume.
     */
    private ActivityController<Host_Activity> controller;
    private Host_Activity host;

    @Before
    public void setUp() {
        HostTestSupport.ready();
        PremiumTestSupport.reset();
    }

    @After
    public void tearDown() {
        PremiumTestSupport.reset();
    }

    private Buy_premium openFromHomeMenu() {
        controller = HostTestSupport.start();
        host = controller.get();
        ((MaterialToolbar) host.findViewById(R.id.action_bar)).getMenu().performIdentifierAction(R.id.premium_menu, 0);
        HostTestSupport.idle();
        assertEquals(R.id.buy_premium, HostTestSupport.destination(host));
        // The current screen is the premium fragment once navigation has reached buy_premium.
        return (Buy_premium) HostTestSupport.screen(host);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Intent checkout(Buy_premium premium, int plan) {
        premium.binding.choosePlan.performClick();
        // The checkout button is used to reach the sheet's root view, in which both plan choices
        // are found.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.checkout).getRootView();
        sheet.findViewById(plan).performClick();
        sheet.findViewById(R.id.checkout).performClick();
        // Null when checkout started nothing.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void withoutProductsThePlansKeepLoadingAndPremiumStaysOff() {
        Buy_premium premium = openFromHomeMenu();

        // With no products offered, the loading text stays, the plan button stays hidden and the
        // progress bar keeps showing.
        assertEquals("Loading plans", text(premium.requireView(), R.id.materialTextView17));
        assertEquals(View.GONE, premium.binding.choosePlan.getVisibility());
        assertEquals(View.VISIBLE, premium.binding.circularBatteryProgressbar.getVisibility());
        assertFalse(AppFlags.ratingShown);
        assertFalse(HostTestSupport.prefs().getBoolean("is_premium_user", false));
    }

    @Test
    public void offeredPlansShowThePriceAndCheckoutBuysTheChosenPlan() throws Exception {
        PremiumTestSupport.offerPlans();
        Buy_premium premium = openFromHomeMenu();

        assertEquals("Starting at $1.99/month*", text(premium.requireView(), R.id.materialTextView17));
        assertEquals(View.VISIBLE, premium.binding.choosePlan.getVisibility());
        premium.binding.choosePlan.performClick();
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.checkout).getRootView();
        assertEquals("$1.99", text(sheet, R.id.materialTextView6));
        assertEquals("$9.99", text(sheet, R.id.materialTextView9));
        // Dismissed so the next checkout opens a fresh sheet and getLatestDialog returns that one.
        ShadowDialog.getLatestDialog().dismiss();

        Intent monthly = checkout(premium, R.id.monthly);
        assertEquals(ProxyBillingActivity.class.getName(), monthly.getComponent().getClassName());
        // The product id is read from the intent saved inside the PendingIntent, which tells the
        // monthly choice from the yearly one.
        PendingIntent buy = monthly.getParcelableExtra("BUY_INTENT");
        assertEquals("monthly_subs", shadowOf(buy).getSavedIntent().getStringExtra("productId"));
        ShadowDialog.getLatestDialog().dismiss();
        buy = checkout(premium, R.id.yearly).getParcelableExtra("BUY_INTENT");
        assertEquals("yearly_subs", shadowOf(buy).getSavedIntent().getStringExtra("productId"));
    }

    @Test
    public void aPurchaseReportedByTheStoreIsAcknowledgedAndTurnsPremiumOn() throws Exception {
        PremiumTestSupport.offerPlans();
        Buy_premium premium = openFromHomeMenu();
        Intent buy = checkout(premium, R.id.yearly);

        // The store closes without a purchase: nothing changes.
        Robolectric.buildActivity(ProxyBillingActivity.class, buy).setup();
        HostTestSupport.idle();
        assertFalse(AppFlags.ratingShown);
        assertEquals(R.id.buy_premium, HostTestSupport.destination(host));

        // The second launch reports this yearly purchase; acknowledging it sets ratingShown and
        // the premium flag and returns navigation to home2 with remove_ads hidden.
        a_2.setTestPurchases(PremiumTestSupport.subscription("yearly_subs", "new-token", false));
        Robolectric.buildActivity(ProxyBillingActivity.class, buy).setup();
        HostTestSupport.idle();

        assertTrue(premium.billingClient.ownedPurchases().get(0).c.getBoolean("acknowledged"));
        assertTrue(AppFlags.ratingShown);
        assertTrue(HostTestSupport.prefs().getBoolean("is_premium_user", false));
        assertEquals(R.id.home2, HostTestSupport.destination(host));
        assertEquals(View.GONE, host.findViewById(R.id.remove_ads).getVisibility());
    }

    @Test
    public void anOwnedUnacknowledgedSubscriptionIsAcknowledgedOnResume() throws Exception {
        openFromHomeMenu();
        a_2.setTestPurchases(PremiumTestSupport.subscription("monthly_subs", "restored", false));

        // Pause then resume reruns onResume, which finds the owned purchase without any checkout.
        controller.pause().resume();
        HostTestSupport.idle();

        assertTrue(AppFlags.ratingShown);
        assertTrue(HostTestSupport.prefs().getBoolean("is_premium_user", false));
    }

    @Test
    public void aLostConnectionIsOpenedAgainOnce() throws Exception {
        Buy_premium premium = openFromHomeMenu();
        a_2 client = premium.billingClient;
        // Plans are offered only after the screen opened, so the price can show only if the
        // reconnect loads products again.
        PremiumTestSupport.offerPlans();

        client.v.onServiceDisconnected(null);
        assertFalse(client.v());
        HostTestSupport.idle();

        assertTrue(client.v());
        assertEquals("Starting at $1.99/month*", text(premium.requireView(), R.id.materialTextView17));
        // Reconnecting must not start a checkout.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
