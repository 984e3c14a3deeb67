/*
 * Tests the broadcast receiver that the auto-scan alarm triggers. schedule writes the scan
 * settings and registers a repeating alarm aimed at Auto_scan_reciver. Each test fires that alarm
 * through the shadow AlarmManager, idles the main looper, and waits on the shared scan flag before
 * checking stored results, the notification and the remaining alarms. setUp resets the static
 * flags so scan state can't leak from one test into the next.
 */
package com.security.aviro.Security_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;

import app.ui.handlers.AppFlags;

import com.security.aviro.HostTestSupport;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;

/** The scheduled alarm: Auto_scan_reciver runs the chosen scan in the background. */
@RunWith(RobolectricTestRunner.class)
public class AutoScanReceiverTest {
    private Application app;
    private SharedPreferences prefs;
    /**
     * Shadow of the application's AlarmManager, used to find the scheduled alarm and fire it.
     */
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = HostTestSupport.prefs();
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
        HostTestSupport.resetFlags();
    }

    /** Schedules the alarm as the schedule sheet does. */
    private void schedule(String type, String interval) {
        // The four preferences hold the time, scan type, interval and enabled flag that the
        // receiver reads when the alarm fires.
        prefs.edit().putString("auto_scan_time", "09:30 PM").putString("auto_scan_type", type)
                .putString("auto_scan_interval", interval).putBoolean("is_auto_scan", true).commit();
        PendingIntent operation = PendingIntent.getBroadcast(app, 0, new Intent(app, Auto_scan_reciver.class), 201326592);
        // The alarm repeats daily from the current time, so peekNextScheduledAlarm returns it at
        // once.
        app.getSystemService(AlarmManager.class).setInexactRepeating(0, System.currentTimeMillis(), AlarmManager.INTERVAL_DAY, operation);
    }

    @Test
    public void alarmRunsAFullScanOverAPlantedEicarFileAndRecordsIt() throws Exception {
        // An EICAR file under Download and a clean text file at the storage root; only the first
        // should be reported.
        File eicar = ScanTests.write(new File(Environment.getExternalStorageDirectory(), "Download/eicar.com"), ScanTests.EICAR);
        ScanTests.write(new File(Environment.getExternalStorageDirectory(), "notes.txt"), "clean");
        schedule("full", "Everyday");

        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        HostTestSupport.idle();
        // The receiver sets the scan type to "Auto scan" before the scan finishes, so this holds
        // even while the scan thread is still working.
        assertEquals("Auto scan", AppFlags.scanType);
        ScanTests.awaitScan();

        // After the full scan, the saved list holds just the EICAR path and the threat count is 1.
        assertEquals(eicar.getAbsolutePath(), prefs.getString("saved_virus_list", ""));
        assertEquals(1, prefs.getInt("last_scan_threats", 0));
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(996699);
        assertEquals("REALTIME", notification.getChannelId());
        // An everyday schedule keeps its alarm.
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    @Test
    public void laterScheduleIsRemovedWhenItsAlarmFires() throws Exception {
        // "Later" is the one-off interval, unlike the everyday schedule in the test above.
        schedule("quick", "Later");

        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        HostTestSupport.idle();

        // Firing the alarm cancels it and clears the stored time and enabled flag. The scan still
        // starts, so it is awaited last so that it can't run into the next test.
        assertNull(alarms.peekNextScheduledAlarm());
        assertEquals("", prefs.getString("auto_scan_time", "x"));
        assertFalse(prefs.getBoolean("is_auto_scan", true));
        ScanTests.awaitScan();
    }
}
