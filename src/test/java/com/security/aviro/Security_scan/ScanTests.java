package com.security.aviro.Security_scan;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.scan.FileScanner;
import app.ui.handlers.AppFlags;

import com.security.aviro.Activity.Host_Activity;
import com.security.aviro.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** What the scan tests share: the EICAR test file, a Host_Activity on Home, and waiting for a scan to end. */
public final class ScanTests {
    public static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";

    private ScanTests() {
    }

    /** The static scan state lives on between tests of one JVM. */
    public static void reset() {
        AppFlags.scanInProgress = false;
        AppFlags.scanType = "";
        AppFlags.firstStart = false;
        AppFlags.usageAccessGranted = false;
        AppFlags.scannedFiles = null;
        FileScanner.stopped = false;
    }

    /** Home in Host_Activity, with storage access granted and the rating dialog already answered. */
    public static Host_Activity openHost() {
        reset();
        // All-files access: Environment.isExternalStorageManager needs an external dir and the permission.
        ShadowEnvironment.addExternalDir("external");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        RuntimeEnvironment.getApplication().getSharedPreferences("com.security.aviro_preferences", 0).edit()
                .putBoolean("is_rated", true).commit();
        Host_Activity activity = Robolectric.buildActivity(Host_Activity.class).setup().get();
        idle();
        return activity;
    }

    public static SharedPreferences prefs(Host_Activity activity) {
        return activity.getSharedPreferences("com.security.aviro_preferences", 0);
    }

    public static NavController nav(Host_Activity activity) {
        return NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout));
    }

    public static int destination(Host_Activity activity) {
        return nav(activity).getCurrentDestination().getId();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the scan thread has handed its result over. */
    public static void awaitScan() throws InterruptedException {
        for (int i = 0; i < 1000 && AppFlags.scanInProgress; i++) {
            idle();
            Thread.sleep(10);
        }
        assertFalse("scan still running", AppFlags.scanInProgress);
        idle();
    }

    public static File write(File file, String content) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.US_ASCII));
        return file;
    }

    /** An APK (a zip) holding the EICAR test file among its entries. */
    public static File apkWithEicar(File apk) throws IOException {
        apk.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest/>".getBytes(StandardCharsets.US_ASCII));
            zip.putNextEntry(new ZipEntry("assets/eicar.com"));
            zip.write(EICAR.getBytes(StandardCharsets.US_ASCII));
        }
        return apk;
    }
}
