/*
 * Helpers shared by the tests that bring up Host_Activity: they give the test runtime external
 * storage and app-op modes, seed the default shared preferences and the static AppFlags so Home
 * opens without first-run work, install fake packages, start the activity and pump the main
 * looper. The usual order is ready, then start (open combines them), then idle after each click or
 * navigation; await adds polling for work finished on other threads. nav, destination and screen
 * all go through the NavHostFragment held in the fragment_layout container.
 */
package com.security.aviro;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.security.aviro.Activity.Host_Activity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.function.Supplier;

import app.scan.FileScanner;
import app.ui.handlers.AppFlags;

/** Device state for the tests that start the app: storage, preferences, the shared flags, and Host_Activity on Home. */
public final class HostTestSupport {

    /** Gives the device its shared storage, with all-files access granted or refused. */
    public static void storage(boolean granted) {
        // Environment.isExternalStorageManager() reads the first external storage volume.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getAbsolutePath());
        // A grant maps to MODE_ALLOWED and a refusal to MODE_ERRORED, both set for the app's own
        // uid and package.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    public static SharedPreferences prefs() {
        // The name is the package name plus _preferences, as PreferenceManager's default
        // preferences use, and mode 0 is private.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.security.aviro_preferences", 0);
    }

    /** An installed app, with its label and its APK file where given. */
    public static void install(String packageName, String label, File apk) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // Without an APK only the package entry exists and sourceDir stays null.
        if (apk != null) info.applicationInfo.sourceDir = apk.getAbsolutePath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Onboarding done and the rating asked: Home opens without first-run scan or dialogs. */
    public static void onboarded() {
        // commit writes synchronously, so the values are in place before an activity is started
        // afterwards.
        prefs().edit().putBoolean("first_start", false).putBoolean("is_rated", true).commit();
        AppFlags.firstStart = false;
    }

    /** The flags are static and outlive a test: back to their values at process start. */
    public static void resetFlags() {
        AppFlags.firstStart = false;
        AppFlags.scanInProgress = false;
        AppFlags.scanType = "";
        AppFlags.scannedFiles = new ArrayList<>();
        AppFlags.openScanDetailsOnResume = false;
        AppFlags.returningFromBackground = false;
        AppFlags.clipboardCleared = false;
        AppFlags.updateCanceled = false;
        AppFlags.ratingShown = false;
        // FileScanner.stopped is cleared too, so a scan stopped in one test does not stop the next
        // one.
        FileScanner.stopped = false;
    }

    /** Fresh flags, storage access granted, onboarding done: what Home needs to open. */
    public static void ready() {
        resetFlags();
        storage(true);
        onboarded();
    }

    /** Starts Host_Activity, which opens on Home. */
    public static ActivityController<Host_Activity> start() {
        // setup runs create, start, post-create, resume and visible; idle then runs the work those
        // callbacks posted to the main looper.
        ActivityController<Host_Activity> controller = Robolectric.buildActivity(Host_Activity.class).setup();
        idle();
        return controller;
    }

    public static Host_Activity open() {
        ready();
        return start().get();
    }

    public static void idle() {
        // Ten passes, because running posted work can post more; a chain deeper than ten stays
        // queued.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper until value gives non-null (work handed over from a background thread). */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        // Polls up to 1000 times with a 10 ms sleep, about ten seconds plus looper time, before
        // failing.
        for (int i = 0; i < 1000; i++) {
            idle();
            T result = value.get();
            if (result != null) return result;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** Taps the digits of pin on the PIN pad under root. */
    public static void typePin(View root, String pin) {
        int[] keys = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};
        for (char c : pin.toCharArray()) {
            // c - '0' turns the digit into an index into keys; any non-digit character gives an
            // index outside 0 to 9 and throws.
            root.findViewById(keys[c - '0']).performClick();
            idle();
        }
    }

    public static NavController nav(Host_Activity host) {
        return NavHostFragment.findNavController(host.getSupportFragmentManager().findFragmentById(R.id.fragment_layout));
    }

    public static int destination(Host_Activity host) {
        return nav(host).getCurrentDestination().getId();
    }

    /** The screen Home's navigation shows now. */
    public static Fragment screen(Host_Activity host) {
        // The primary navigation fragment of the NavHostFragment's child manager is the
        // destination currently shown.
        return host.getSupportFragmentManager().findFragmentById(R.id.fragment_layout)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private HostTestSupport() {
    }
}
