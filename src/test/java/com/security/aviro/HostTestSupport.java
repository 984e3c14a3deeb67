package com.security.aviro;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import app.ui.handlers.AppFlags;

/** Device state for the tests that start the app's activities: storage, preferences, the shared flags. */
public final class HostTestSupport {

    /** Gives the device a shared storage at dir, with all-files access granted or refused. */
    public static void storage(File dir, boolean granted) {
        ShadowEnvironment.addExternalDir(dir.getAbsolutePath());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.security.aviro_preferences", 0);
    }

    /** Onboarding done and the rating asked: Home opens without first-run scan or dialogs. */
    public static void onboarded() {
        prefs().edit().putBoolean("first_start", false).putBoolean("is_rated", true).commit();
        AppFlags.firstStart = false;
    }

    /** The flags are static and outlive a test: back to their values at process start. */
    public static void resetFlags() {
        AppFlags.firstStart = false;
        AppFlags.scanInProgress = false;
        AppFlags.scanType = "";
        AppFlags.usageAccessGranted = false;
        AppFlags.fullScanRequested = false;
        AppFlags.customScanRequested = false;
        AppFlags.autoScanEnabled = false;
        AppFlags.ratingShown = false;
    }

    public static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private HostTestSupport() {
    }
}
