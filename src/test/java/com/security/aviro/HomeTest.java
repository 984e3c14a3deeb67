/*
 * Starts Host_Activity on Home after HostTestSupport.ready and checks what Home's cards, dialogs
 * and first-run work do: the rating prompt, the scan sheet, app lock, clipboard clearing, the
 * auto-start prompt, premium, observer cleanup and the first-run Downloads scan. Dialogs are
 * fetched with ShadowDialog.getLatestDialog right after start or a click, so each test depends on
 * the wanted dialog being the last one shown. Static state such as Build.MANUFACTURER or the
 * premium grant is restored in finally blocks because it outlives a test, while AppFlags are reset
 * by ready in setUp.
 */
package com.security.aviro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.security.aviro.Activity.Host_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import app.scan.ScanViewModel;
import app.ui.handlers.AppFlags;
import com.security.aviro.Security_scan.ScanTests;
import com.security.aviro.UI.PremiumTestSupport;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() {
        HostTestSupport.ready();
    }

    private static Host_Activity start() {
        return HostTestSupport.start().get();
    }

    private Host_Activity host;

    /**
     * ready stores is_rated as true, so it is turned back off before starting, which makes the
     * rating dialog the latest one once start returns; the activity is kept in host for tests that
     * inspect started intents.
     */
    private AlertDialog rateDialog() {
        HostTestSupport.prefs().edit().putBoolean("is_rated", false).commit();
        host = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Rate Our App", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return dialog;
    }

    @Test
    public void rateLaterStopsAsking() {
        // The negative button still records is_rated as true, so later starts do not ask again.
        rateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        HostTestSupport.idle();
        assertTrue(HostTestSupport.prefs().getBoolean("is_rated", false));
    }

    @Test
    public void rateYesOpensTheStorePageWhenInAppReviewFails() {
        AlertDialog dialog = rateDialog();
        // The expected path is the fallback: the next started activity is a VIEW intent for the
        // store page, and is_rated is recorded as well.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HostTestSupport.idle();
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.security.aviro", store.getDataString());
        assertTrue(HostTestSupport.prefs().getBoolean("is_rated", false));
    }

    @Test
    public void customScanFromTheScanSheetOpensTheFilePicker() {
        Host_Activity host = start();
        host.findViewById(R.id.scan_now).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.custom_scan).performClick();
        HostTestSupport.idle();
        // Picking from the sheet both dismisses it and navigates straight to the custom-scan
        // destination.
        assertFalse(sheet.isShowing());
        assertEquals(R.id.custom_scan2, host.navController.getCurrentDestination().getId());
    }

    @Test
    public void quickScanFromTheScanSheetLeavesHome() {
        Host_Activity host = start();
        host.findViewById(R.id.scan_now).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.quick_scan).performClick();
        HostTestSupport.idle();
        // The quick-scan entry records QUICK in the shared scanType flag; the destination is only
        // asserted to differ from Home.
        assertEquals("QUICK", AppFlags.scanType);
        assertNotEquals(R.id.home2, host.navController.getCurrentDestination().getId());
    }

    @Test
    public void appLockWithoutItsPermissionsLeadsToThePermissionScreen() {
        Host_Activity host = start();
        // With app lock's permissions not granted, the card shows a dialog whose positive button
        // leads to the permission screen.
        host.findViewById(R.id.app_lock).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HostTestSupport.idle();
        assertEquals(R.id.fragment_permission, host.navController.getCurrentDestination().getId());
    }

    @Test
    public void clearClipboardEmptiesItAndHidesTheCard() {
        Host_Activity host = start();
        ClipboardManager clipboard = host.getSystemService(ClipboardManager.class);
        // Clearing must remove the primary clip entirely rather than replace it with an empty one,
        // since hasPrimaryClip is asserted false.
        clipboard.setPrimaryClip(ClipData.newPlainText("password", "hunter2"));
        host.findViewById(R.id.enable_button).performClick();
        assertFalse(clipboard.hasPrimaryClip());
        assertEquals(View.GONE, host.findViewById(R.id.clear_clipboard).getVisibility());
    }

    @Test
    public void xiaomiIsAskedOnceForAutoStart() {
        String manufacturer = Build.MANUFACTURER;
        // MANUFACTURER is a static field, so it is changed by reflection and put back in finally
        // so later tests in the same runtime see the original value.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        try {
            Host_Activity host = start();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            HostTestSupport.idle();
            // Accepting stores enable_auto_start and launches the auto-start settings activity by
            // its explicit class name.
            assertTrue(HostTestSupport.prefs().getBoolean("enable_auto_start", false));
            assertEquals("com.miui.permcenter.autostart.AutoStartManagementActivity",
                    shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
        }
    }

    @Test
    public void premiumHidesTheAds() throws Exception {
        // Premium is granted before start so Home's first layout already hides the remove-ads card
        // and the premium menu item; reset in finally keeps the grant from leaking into other
        // tests.
        PremiumTestSupport.grantPremium();
        try {
            Host_Activity host = start();
            assertEquals(View.GONE, host.findViewById(R.id.remove_ads).getVisibility());
            MaterialToolbar toolbar = host.findViewById(R.id.action_bar);
            assertFalse(toolbar.getMenu().findItem(R.id.premium_menu).isVisible());
        } finally {
            PremiumTestSupport.reset();
        }
    }

    @Test
    public void leavingHomeDuringAScanStopsItsProgressObserver() {
        // With a quick scan marked in progress, Home observes the ScanViewModel's progress;
        // leaving for manage apps must remove that observer, checked on the ViewModel held by the
        // activity.
        AppFlags.scanInProgress = true;
        AppFlags.scanType = "QUICK";
        Host_Activity host = start();
        host.findViewById(R.id.manage_apps).performClick();
        HostTestSupport.idle();
        assertFalse(new ViewModelProvider(host).get(ScanViewModel.class).progress.hasObservers());
    }

    @Test
    public void firstRunScansTheDownloadsOnce() throws Exception {
        // The EICAR file goes into Download before start, and firstStart is raised after ready
        // cleared it, so Home runs its first-run quick scan.
        ScanTests.write(new File(Environment.getExternalStorageDirectory(), "Download/eicar.com"), ScanTests.EICAR);
        AppFlags.firstStart = true;
        start();
        assertEquals("QUICK", AppFlags.scanType);
        assertFalse(AppFlags.firstStart);
        // The scan finishes off the main thread; await pumps the main looper until last_scan_time
        // is written, and only then are the threat count and virus list read.
        HostTestSupport.await(() -> HostTestSupport.prefs().getString("last_scan_time", null));
        assertEquals(1, HostTestSupport.prefs().getInt("last_scan_threats", 0));
        assertTrue(HostTestSupport.prefs().getString("saved_virus_list", "").endsWith("eicar.com"));
    }
}
