/*
 * Robolectric tests for the settings screen, reached through Host_Activity rather than by
 * launching the fragment alone. The Before hook opens the host, taps the settings item in the
 * toolbar menu and idles so navigation finishes. Each test then finds its preference through
 * host(), which looks up the preference fragment inside the current screen's settings container.
 * The schedule tests share openSheet and scheduleAFullScanAt930, which drive the auto-scan sheet
 * and its time picker; the assertions compare the stored preferences with what the shadow
 * AlarmManager holds. The After hook puts the process-wide night mode back so one test's theme
 * choice does not reach the next.
 */
package com.security.aviro.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.security.aviro.Activity.Host_Activity;
import com.security.aviro.HostTestSupport;
import com.security.aviro.R;
import com.security.aviro.Security_scan.Auto_scan_reciver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The settings screen, opened from Home's menu, and its auto-scan schedule sheet. */
@RunWith(RobolectricTestRunner.class)
// Native graphics: the time picker's shapes take minutes with the legacy Path shadow.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsFragmentTest {
    private Host_Activity activity;
    private SharedPreferences prefs;

    @Before
    public void openSettingsFromHomeMenu() {
        // prefs is the preference store the assertions read, taken after the host is open.
        activity = HostTestSupport.open();
        prefs = HostTestSupport.prefs();
        MaterialToolbar bar = activity.findViewById(R.id.action_bar);
        // performIdentifierAction dispatches the item as if it were tapped; the navigation it
        // posts only runs on the idle that follows.
        bar.getMenu().performIdentifierAction(R.id.settings_menu, 0);
        idle();
    }

    @After
    public void followSystemTheme() {
        // setDefaultNightMode is static AppCompatDelegate state, so a dark theme picked in one
        // test would otherwise stay in force for later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void themeChoiceIsStoredAsTheIntHostActivityReads() {
        // Checks that navigation reached the settings destination before any preference is
        // clicked.
        assertEquals(R.id.settingsFragment3, HostTestSupport.destination(activity));
        host().findPreference("theme").performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();

        // The default 2 differs from the expected 1, so a missing key fails the check instead of
        // passing by chance.
        assertEquals(1, prefs.getInt("app_theme", 2));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void setSchedulesTheAlarmAndRemoveCancelsIt() {
        scheduleAFullScanAt930();

        assertEquals("09:30 AM", prefs.getString("auto_scan_time", ""));
        assertEquals("full", prefs.getString("auto_scan_type", ""));
        // Only the stored interval label is checked here; the alarm itself is checked next and
        // repeats every INTERVAL_DAY.
        assertEquals("Later", prefs.getString("auto_scan_interval", ""));
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        // peekNextScheduledAlarm returns the earliest pending alarm, or null when none is left,
        // which the removal check below relies on.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The trigger time is turned back into a local Calendar, so the 9:30 check holds whichever
        // day the alarm falls on.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // The alarm's PendingIntent is unwrapped through its shadow to prove the broadcast goes to
        // Auto_scan_reciver.
        assertEquals(Auto_scan_reciver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // With a schedule stored, the reopened sheet shows the summary, which names the type as
        // "full scan".
        Dialog sheet = openSheet();
        assertEquals("full scan", ((TextView) sheet.findViewById(R.id.scheduled_scan_type)).getText().toString());
        sheet.findViewById(R.id.remove_schedulled_scan).performClick();
        idle();
        assertNull(alarms.peekNextScheduledAlarm());
        // Default "x" tells a cleared value ("") apart from a missing key, so removal must write
        // an empty time, not just delete it.
        assertEquals("", prefs.getString("auto_scan_time", "x"));
    }

    @Test
    public void theStoredScanTimeIsTheAlarmsTime() {
        scheduleAFullScanAt930();

        long at = shadowOf(activity.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().getTriggerAtMs();
        // The stored millis must equal the alarm's trigger time exactly; default 0 makes a missing
        // key fail.
        assertEquals(at, prefs.getLong("auto_scan_mills", 0));
    }

    @Test
    public void setWithoutAPickedTimeSchedulesNothing() {
        Dialog sheet = openSheet();
        // A scan type is chosen but the time field is never touched, so set has no time to use.
        sheet.findViewById(R.id.auto_quick_scan).performClick();
        sheet.findViewById(R.id.set_auto_scan).performClick();
        idle();

        assertEquals("Pick Time", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity.getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
    }

    @Test
    public void editSlidesTheFormBackOverTheSchedule() {
        // commit writes synchronously, so the sheet sees a stored schedule when it opens.
        prefs.edit().putString("auto_scan_time", "07:00 AM").putString("auto_scan_type", "quick")
                .putString("auto_scan_interval", "Everyday").commit();
        Dialog sheet = openSheet();
        // With a stored schedule the form (schedule_scan) starts hidden and the summary shows the
        // stored interval.
        assertEquals(View.GONE, sheet.findViewById(R.id.schedule_scan).getVisibility());
        assertEquals("Everyday", ((TextView) sheet.findViewById(R.id.scheduled_ecery_day_scan_text)).getText().toString());

        // Edit swaps the two panels: the summary is hidden and the form shows again.
        sheet.findViewById(R.id.edit_scan).performClick();
        assertEquals(View.GONE, sheet.findViewById(R.id.scheduled_scan).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.schedule_scan).getVisibility());
    }

    @Test
    public void notificationsOpensTheRealtimeChannelSettings() {
        host().findPreference("notifications").performClick();

        // getNextStartedActivity pops the next intent the activity started, or null if none.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, intent.getAction());
        assertEquals("REALTIME", intent.getStringExtra(Settings.EXTRA_CHANNEL_ID));
    }

    @Test
    public void rateUsOpensTheStorePage() {
        host().findPreference("rate_us").performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.security.aviro", intent.getDataString());
    }

    @Test
    public void rateUsFallsBackToTheWebStoreWithoutAStoreApp() {
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.security.aviro");
        // With checkActivities on, startActivity throws ActivityNotFoundException for any intent
        // nothing resolves; only the web URI gets a resolver below, so the store intent fails and
        // the click must fall back.
        shadowOf(activity.getApplication()).checkActivities(true);
        // The ResolveInfo needs a package and a class name to count as a resolvable activity for
        // the exact web intent.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);

        host().findPreference("rate_us").performClick();

        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }

    private void scheduleAFullScanAt930() {
        Dialog sheet = openSheet();
        sheet.findViewById(R.id.scan_time).performClick();
        idle();
        // The picker is shown in the activity's own fragment manager under the tag "TAG", not in
        // the fragment's child manager.
        MaterialTimePicker picker = (MaterialTimePicker) activity.getSupportFragmentManager().findFragmentByTag("TAG");
        picker.setHour(9);
        picker.setMinute(30);
        // Pressing the Material OK button fires the picker's positive listener, which writes the
        // time into the sheet.
        picker.requireDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        idle();
        // 9:30 shows as "09:30 AM": a 12-hour clock with a leading zero and an AM/PM marker.
        assertEquals("09:30 AM", ((TextView) sheet.findViewById(R.id.scan_time)).getText().toString());
        sheet.findViewById(R.id.auto_full_scan).performClick();
        sheet.findViewById(R.id.set_auto_scan).performClick();
        idle();
    }

    private Dialog openSheet() {
        host().findPreference("auto_scan").performClick();
        idle();
        // The latest dialog is the sheet just opened by the preference click.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    /**
     * Casts the fragment in settings_container to Settings_Fragment.SettingsHost so its
     * preferences can be found by key.
     */
    private Settings_Fragment.SettingsHost host() {
        return (Settings_Fragment.SettingsHost) HostTestSupport.screen(activity)
                .getChildFragmentManager().findFragmentById(R.id.settings_container);
    }

    private static void idle() {
        HostTestSupport.idle();
    }
}
