/*
 * Runs the launcher activity against the test store and checks what its premium check leaves
 * behind: the is_premium_user preference and AppFlags.ratingShown. PremiumTestSupport.reset runs
 * before and after every test, so store contents and the rating flag don't carry over between
 * tests.
 */
package com.security.aviro.UI;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.security.aviro.HostTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.handlers.AppFlags;

/** The launch's premium check (BillingSetupListener, BillingHandler) over the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PremiumCheckTest {
    @Before
    public void setUp() {
        HostTestSupport.storage(true);
        HostTestSupport.resetFlags();
        PremiumTestSupport.reset();
    }

    @After
    public void tearDown() {
        PremiumTestSupport.reset();
    }

    @Test
    public void withoutAnOwnedSubscriptionTheUserIsNotPremium() {
        // Seeding true, and reading with true as the default below, means the test passes only if
        // the launch itself writes false.
        HostTestSupport.prefs().edit().putBoolean("is_premium_user", true).commit();

        PremiumTestSupport.launch();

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
