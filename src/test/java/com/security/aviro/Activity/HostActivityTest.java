/*
 * Drives Host_Activity through Robolectric with the shared HostTestSupport helpers. It covers the
 * home score and last-scan text, navigation from the toolbar and cards, up and back, the theme
 * preference, the crash-log dialog, the handover to the storage-permission screen, unknown
 * navigation actions, and returning after leaving during a scan. setUp calls HostTestSupport.ready
 * and marks the device as secure. tearDown resets the night mode, which AppCompatDelegate keeps in
 * static state across tests.
 */
package com.security.aviro.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.ActionOnlyNavDirections;

import com.google.android.material.appbar.MaterialToolbar;
import com.security.aviro.HostTestSupport;
import com.security.aviro.R;
import com.security.aviro.UI.Storage_persission_activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ui.handlers.AppFlags;

@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {
    /**
     * Kept so a test can take the activity created by start() through later lifecycle steps such
     * as pause, stop and restart.
     */
    private ActivityController<Host_Activity> controller;

    @Before
    public void setUp() {
        HostTestSupport.ready();
        // one settings issue: the device has a screen lock, auto scan is not scheduled
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
    }

    @After
    public void tearDown() {
        // The default night mode is process-wide. Restoring follow-system stops the dark-theme
        // test from leaking into other tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private Host_Activity start() {
        controller = HostTestSupport.start();
        return controller.get();
    }

    private static int destination(Host_Activity host) {
        // Idles first so queued navigation has finished before the destination is read.
        HostTestSupport.idle();
        return host.navController.getCurrentDestination().getId();
    }

    @Test
    public void homeShowsTheScoreOfTodaysScanLessTheIssue() {
        // The same yyyyMMddHHmmss form that timeAgo parses. Locale.US gives plain digits whatever
        // the default locale is.
        String now = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        HostTestSupport.prefs().edit().putString("last_scan_time", now).commit();
        Host_Activity host = start();
        assertEquals(R.id.home2, destination(host));
        // The expected 95 reflects a scan stamped today together with the single settings issue
        // arranged in setUp.
        assertEquals("95", ((TextView) host.findViewById(R.id.scan_total_percentage)).getText().toString());
        assertTrue(((TextView) host.findViewById(R.id.materialTextView22)).getText().toString().startsWith("Last Scan "));
    }

    @Test
    public void settingsMenuOpensSettings() {
        Host_Activity host = start();
        MaterialToolbar toolbar = host.findViewById(R.id.action_bar);
        // performIdentifierAction returns true only when the menu item was handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.settings_menu, 0));
        assertEquals(R.id.settingsFragment3, destination(host));
    }

    @Test
    public void manageAppsCardOpensTheAppManager() {
        Host_Activity host = start();
        host.findViewById(R.id.manage_apps).performClick();
        assertEquals(R.id.manage_apps2, destination(host));
    }

    @Test
    public void upFromAScreenReturnsHome() {
        Host_Activity host = start();
        host.findViewById(R.id.manage_apps).performClick();
        // Lets the manage-apps navigation finish before navigating up.
        HostTestSupport.idle();
        // Returns true when the navigation controller could go up a level.
        assertTrue(host.onSupportNavigateUp());
        assertEquals(R.id.home2, destination(host));
    }

    @Test
    public void darkThemePreferenceTurnsNightModeOn() {
        // An app_theme value of 1 selects dark mode, as the MODE_NIGHT_YES assertion shows.
        HostTestSupport.prefs().edit().putInt("app_theme", 1).commit();
        // only created: the new mode makes AppCompat recreate the activity, which is not under test
        Robolectric.buildActivity(Host_Activity.class).create();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void crashLogDialogCancelDeletesTheLog() throws Exception {
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("stack.trace", 0)) {
            out.write("java.lang.IllegalStateException: boom\n".getBytes());
        }
        start();
        // With a crash log present at start, the Help dialog is the latest dialog shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Help", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The negative button is pressed, and idling lets the deletion run before the file is
        // checked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        HostTestSupport.idle();
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "stack.trace").exists());
    }

    @Test
    public void withoutStorageAccessTheHostHandsOverToThePermissionScreen() {
        // Storage access is denied before start, so the host finishes itself and starts the
        // permission screen.
        HostTestSupport.storage(false);
        Host_Activity host = start();
        assertTrue(host.isFinishing());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(Storage_persission_activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anActionTheScreenDoesNotHaveIsIgnored() {
        Host_Activity host = start();
        // Home has no such action. navigate must leave the current screen as it is, without
        // throwing.
        host.navigate(new ActionOnlyNavDirections(R.id.action_lock_screen_to_app_lock2));
        assertEquals(R.id.home2, destination(host));
    }

    @Test
    public void backAtHomeKeepsTheActivity() {
        Host_Activity host = start();
        // At the home destination, back is consumed and the activity does not finish.
        host.onBackPressed();
        assertFalse(host.isFinishing());
    }

    @Test
    public void returningAfterLeavingDuringAScanOpensScanDetails() {
        Host_Activity host = start();
        // The flag is true only across pause and stop and is cleared before restart. Reaching
        // scan_details therefore shows that the host records the flag when it stops, not when it
        // resumes.
        AppFlags.scanInProgress = true;
        controller.pause().stop();
        AppFlags.scanInProgress = false;
        controller.restart().start().resume();
        assertEquals(R.id.scan_details, destination(host));
    }
}
