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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.security.aviro.Activity.Host_Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.ui.handlers.AppFlags;
import com.security.aviro.Security_scan.ScanTests;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @Before
    public void setUp() {
        HostTestSupport.resetFlags();
        HostTestSupport.storage(storage.getRoot(), true);
        HostTestSupport.onboarded();
    }

    private Host_Activity start() {
        Host_Activity host = Robolectric.buildActivity(Host_Activity.class).setup().get();
        HostTestSupport.idle();
        return host;
    }

    private Host_Activity host;

    private AlertDialog rateDialog() {
        HostTestSupport.prefs().edit().putBoolean("is_rated", false).commit();
        host = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Rate Our App", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return dialog;
    }

    @Test
    public void rateLaterStopsAsking() {
        rateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        HostTestSupport.idle();
        assertTrue(HostTestSupport.prefs().getBoolean("is_rated", false));
    }

    @Test
    public void rateYesOpensTheStorePageWhenInAppReviewFails() {
        AlertDialog dialog = rateDialog();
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
        assertEquals("QUICK", AppFlags.scanType);
        assertNotEquals(R.id.home2, host.navController.getCurrentDestination().getId());
    }

    @Test
    public void appLockWithoutItsPermissionsLeadsToThePermissionScreen() {
        Host_Activity host = start();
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
        clipboard.setPrimaryClip(ClipData.newPlainText("password", "hunter2"));
        host.findViewById(R.id.enable_button).performClick();
        assertFalse(clipboard.hasPrimaryClip());
        assertEquals(View.GONE, host.findViewById(R.id.clear_clipboard).getVisibility());
    }

    @Test
    public void xiaomiIsAskedOnceForAutoStart() {
        String manufacturer = Build.MANUFACTURER;
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        try {
            Host_Activity host = start();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            HostTestSupport.idle();
            assertTrue(HostTestSupport.prefs().getBoolean("enable_auto_start", false));
            assertEquals("com.miui.permcenter.autostart.AutoStartManagementActivity",
                    shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
        }
    }

    @Test
    public void premiumHidesTheAds() {
        AppFlags.ratingShown = true;
        Host_Activity host = start();
        assertEquals(View.GONE, host.findViewById(R.id.remove_ads).getVisibility());
        MaterialToolbar toolbar = host.findViewById(R.id.action_bar);
        assertFalse(toolbar.getMenu().findItem(R.id.premium_menu).isVisible());
    }

    @Test
    public void firstRunScansTheDownloadsOnce() throws Exception {
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        download.mkdirs();
        Files.write(new File(download, "eicar.com").toPath(), ScanTests.EICAR.getBytes(StandardCharsets.US_ASCII));
        AppFlags.firstStart = true;
        start();
        assertEquals("QUICK", AppFlags.scanType);
        assertFalse(AppFlags.firstStart);
        for (int i = 0; i < 500 && HostTestSupport.prefs().getString("last_scan_time", null) == null; i++) {
            Thread.sleep(20);
            HostTestSupport.idle();
        }
        assertEquals(1, HostTestSupport.prefs().getInt("last_scan_threats", 0));
        assertTrue(HostTestSupport.prefs().getString("saved_virus_list", "").endsWith("eicar.com"));
    }
}
