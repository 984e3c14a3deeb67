package com.security.aviro.UI;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.security.aviro.Activity.Launcher_activity;
import com.security.aviro.HostTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ui.handlers.AppFlags;

/** The launch's premium check (BillingSetupListener, BillingHandler) over the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PremiumCheckTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @Before
    public void setUp() {
        HostTestSupport.storage(storage.getRoot(), true);
        HostTestSupport.resetFlags();
        PremiumTestSupport.reset();
    }

    @After
    public void tearDown() {
        PremiumTestSupport.reset();
    }

    @Test
    public void withoutAnOwnedSubscriptionTheUserIsNotPremium() {
        HostTestSupport.prefs().edit().putBoolean("is_premium_user", true).commit();

        Robolectric.buildActivity(Launcher_activity.class).setup();
        ShadowLooper.idleMainLooper();

        assertFalse(HostTestSupport.prefs().getBoolean("is_premium_user", true));
        assertFalse(AppFlags.ratingShown);
    }

    @Test
    public void anOwnedSubscriptionMakesTheUserPremium() throws Exception {
        PremiumTestSupport.grantPremium();

        assertTrue(HostTestSupport.prefs().getBoolean("is_premium_user", false));
        assertTrue(AppFlags.ratingShown);
    }
}
