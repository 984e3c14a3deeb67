/*
 * Covers the lock shown over a locked app. setUp installs a package, marks it locked in the
 * preferences with the master switch on and a PIN, clears AppFlags.unlockedPackage and creates
 * MalwareScannerService. bringToFront adds a foreground usage event and lets the service take its
 * next look. The tests follow this through App_lock_activity's PIN entry, the one-second pause
 * after a wrong PIN, the remembered unlocked package and the exit button.
 */
package com.security.aviro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.Looper;

import com.security.aviro.App_lock.App_lock_activity;
import com.security.aviro.Security_scan.MalwareScannerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.ui.handlers.AppFlags;

/** The lock over a locked app: the service sees the app come in front and puts App_lock_activity over it. */
@RunWith(RobolectricTestRunner.class)
public class AppLockOverlayTest {

    private static final String LOCKED = "com.example.locked";

    private Application app;
    private MalwareScannerService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        HostTestSupport.install(LOCKED, "Locked app", null);
        // The locked-apps preference is a comma-separated list, here holding one entry after a
        // leading comma.
        HostTestSupport.prefs().edit().putBoolean("app_lock_switch", true)
                .putString("secures_apps_prefrence", "," + LOCKED).putString("App_lock_password", "1234").commit();
        // A static flag shared by all tests, reset so that no app starts out as unlocked.
        AppFlags.unlockedPackage = "";
        service = Robolectric.buildService(MalwareScannerService.class).create().get();
        // Runs any work the service posted while it was being created.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An app comes in front, and the service takes its next look. */
    private Intent bringToFront(String packageName) throws InterruptedException {
        UsageStatsManager usage = app.getSystemService(UsageStatsManager.class);
        // Stamping the event at lastAppLockCheck places it no earlier than the service's last
        // look.
        shadowOf(usage).addEvent(packageName, service.lastAppLockCheck, UsageEvents.Event.MOVE_TO_FOREGROUND);
        // A few real milliseconds pass, so the clock has moved beyond that stamp before the next
        // check.
        Thread.sleep(5);
        // 500 ms of looper time lets the service's next scheduled check run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Null when the service started no activity.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void lockedAppInFrontGetsTheLockWhichOpensOnTheRightPin() throws Exception {
        Intent started = bringToFront(LOCKED);
        assertEquals(App_lock_activity.class.getName(), started.getComponent().getClassName());
        assertEquals(LOCKED, started.getStringExtra("package_name"));

        App_lock_activity lock = Robolectric.buildActivity(App_lock_activity.class, started).setup().get();
        assertEquals("Locked app", lock.binding.appName.getText().toString());
        // A wrong PIN keeps the lock open and turns off input until a one-second wait ends.
        HostTestSupport.typePin(lock.getWindow().getDecorView(), "1111");
        assertFalse(lock.isFinishing());
        assertFalse(lock.accepting);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(lock.accepting);
        // After the wait, the right PIN finishes the lock and records the package as unlocked.
        HostTestSupport.typePin(lock.getWindow().getDecorView(), "1234");
        assertTrue(lock.isFinishing());
        assertEquals(LOCKED, AppFlags.unlockedPackage);
    }

    @Test
    public void leavingTheLockRightAfterAWrongPinIsQuiet() {
        Intent intent = new Intent(app, App_lock_activity.class).putExtra("package_name", LOCKED);
        ActivityController<App_lock_activity> lock = Robolectric.buildActivity(App_lock_activity.class, intent).setup();
        HostTestSupport.typePin(lock.get().getWindow().getDecorView(), "1111");
        // Destroys the activity while the wrong-PIN wait is still pending. Running the looper
        // afterwards must not fail on that pending task.
        lock.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void unlockedAppStaysOpenUntilAnotherAppComesInFront() throws Exception {
        AppFlags.unlockedPackage = LOCKED;
        // The unlocked package coming to the front again brings no lock.
        assertNull(bringToFront(LOCKED));
        // Another app in front clears the unlocked package, so returning to the locked app brings
        // the lock back.
        assertNull(bringToFront("com.example.other"));
        assertEquals("", AppFlags.unlockedPackage);
        assertEquals(LOCKED, bringToFront(LOCKED).getStringExtra("package_name"));
    }

    @Test
    public void appsNotLockedAndTheLockItselfAreLeftAlone() throws Exception {
        assertNull(bringToFront("com.example.other"));
        // The app's own package, where the lock screen runs, never gets the lock.
        assertNull(bringToFront(app.getPackageName()));
    }

    @Test
    public void exitFromTheLockGoesHome() {
        Intent intent = new Intent(app, App_lock_activity.class).putExtra("package_name", LOCKED);
        App_lock_activity lock = Robolectric.buildActivity(App_lock_activity.class, intent).setup().get();
        // Exit sends the user to the home screen, not back to the locked app.
        lock.findViewById(R.id.exit).performClick();
        Intent home = shadowOf(lock).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
