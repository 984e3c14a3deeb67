/*
 * Drives the realtime-protection screen inside Host_Activity: open optionally grants premium,
 * starts the host, clicks Home's card and returns the screen after checking the destination. Tests
 * then click realtimeButton and read the realtime_for_files preference, the button's text, view
 * visibility and the services the application started. Without premium the button leads to
 * buy_premium and stores nothing. With premium, one click turns protection on, and turning it off
 * needs the confirmation dialog's positive button.
 */
package com.security.aviro.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.security.aviro.Activity.Host_Activity;
import com.security.aviro.HostTestSupport;
import com.security.aviro.R;
import com.security.aviro.Security_scan.MalwareScannerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The realtime-protection screen, opened from Home's card; premium comes only from the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RealtimeProtectionTest {
    /**
     * Kept after open so that tests can navigate within the same host again.
     */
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

    /**
     * Premium must be granted before start, because the launch check is what writes
     * is_premium_user. The destination assert makes a wrong navigation fail clearly, before the
     * cast could throw.
     */
    private Realtime_protection open(boolean premium) throws Exception {
        if (premium) {
            PremiumTestSupport.grantPremium();
        }
        host = HostTestSupport.start().get();
        host.findViewById(R.id.realtime_security).performClick();
        HostTestSupport.idle();
        assertEquals(R.id.realtime_protection, HostTestSupport.destination(host));
        return (Realtime_protection) HostTestSupport.screen(host);
    }

    /**
     * Default false, so a key that was never written reads as off.
     */
    private static boolean realtimeStored() {
        return HostTestSupport.prefs().getBoolean("realtime_for_files", false);
    }

    @Test
    public void withoutPremiumTheButtonLeadsToThePremiumScreen() throws Exception {
        Realtime_protection screen = open(false);
        // Without premium the ripple is hidden from the start.
        assertEquals(View.GONE, screen.binding.ripple.getVisibility());

        screen.binding.realtimeButton.performClick();
        HostTestSupport.idle();

        assertEquals(R.id.buy_premium, HostTestSupport.destination(host));
        // The click must navigate without storing the setting.
        assertFalse(realtimeStored());
    }

    @Test
    public void premiumTurnsRealtimeOnAndStartsTheService() throws Exception {
        Realtime_protection screen = open(true);
        Application app = RuntimeEnvironment.getApplication();
        // Cleared here so that getNextStartedService below can only return a service started by
        // the button, not one started by the launch or the host.
        shadowOf(app).clearStartedServices();

        screen.binding.realtimeButton.performClick();
        HostTestSupport.idle();

        assertTrue(realtimeStored());
        assertEquals("Realtime protection is ON", screen.binding.realtimeButton.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.ripple.getVisibility());
        assertEquals(View.GONE, screen.binding.materialTextView3.getVisibility());
        assertEquals(MalwareScannerService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void reopenedWhileOnTheScreenShowsTheOnState() throws Exception {
        // Turns protection on, backs out and reopens the screen from Home's card; the screen must
        // then show the on state without another click.
        open(true).binding.realtimeButton.performClick();
        host.getOnBackPressedDispatcher().onBackPressed();
        HostTestSupport.idle();

        host.findViewById(R.id.realtime_security).performClick();
        HostTestSupport.idle();
        Realtime_protection screen = (Realtime_protection) HostTestSupport.screen(host);

        assertEquals("Realtime protection is ON", screen.binding.realtimeButton.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.ripple.getVisibility());
        // constraintLayout3 is hidden while protection is on and comes back once it is turned off.
        assertEquals(View.GONE, screen.binding.constraintLayout3.getVisibility());
    }

    @Test
    public void stoppingAsksFirstAndOnlyStopNowTurnsItOff() throws Exception {
        Realtime_protection screen = open(true);
        screen.binding.realtimeButton.performClick();
        HostTestSupport.idle();

        // A click while protection is on shows a confirmation instead of stopping; its negative
        // button closes the dialog and leaves realtime_for_files true.
        screen.binding.realtimeButton.performClick();
        HostTestSupport.idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        HostTestSupport.idle();
        assertFalse(confirm.isShowing());
        assertTrue(realtimeStored());

        // When the dialog asks again, only the positive button turns protection off and restores
        // the off layout.
        screen.binding.realtimeButton.performClick();
        HostTestSupport.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HostTestSupport.idle();

        assertFalse(realtimeStored());
        assertEquals("Realtime protection is OFF", screen.binding.realtimeButton.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.materialTextView3.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.constraintLayout3.getVisibility());
        assertEquals(View.GONE, screen.binding.ripple.getVisibility());
    }
}
