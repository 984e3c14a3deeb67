/*
 * Calls EventReceiver.onReceive directly with a boot intent and with package-added intents. Boot
 * must start MalwareScannerService. A package-added event scans that package's APK only when the
 * shadow ActivityManager lists the service as running: one test sets this up and the other leaves
 * it out. Results are read back from shared preferences, and the shared flags are reset before
 * each test.
 */
package com.security.aviro.Security_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.security.aviro.HostTestSupport;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

/** EventReceiver: boot starts the service; a newly installed app's APK is scanned. */
@RunWith(RobolectricTestRunner.class)
public class EventReceiverTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = HostTestSupport.prefs();
        HostTestSupport.resetFlags();
    }

    @Test
    public void bootStartsTheScanService() {
        new EventReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        // Only the next started service's class name is checked, not any extras on its intent.
        assertEquals(MalwareScannerService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void packageAddedScansThatAppsApk() throws Exception {
        File apk = ScanTests.apkWithEicar(new File(app.getCacheDir(), "dropper.apk"));
        HostTestSupport.install("com.example.dropper", null, apk);
        // Lists the scanner service as running, which the receiver requires before it scans a new
        // package.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, MalwareScannerService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));

        // The package name travels in the intent's package: URI.
        new EventReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.dropper")));

        assertEquals("Scanning com.example.dropper", ShadowToast.getTextOfLatestToast());
        // A package scan holds no scan flag: wait for its result instead.
        HostTestSupport.await(() -> prefs.getString("last_scan_time", null));
        // The APK holds the EICAR entry, so its path becomes the saved threat list.
        assertEquals(apk.getPath(), prefs.getString("saved_virus_list", ""));
    }

    @Test
    public void packageAddedIsNotScannedWhileTheServiceIsStopped() {
        // With no running service listed, even the app's own package gets no toast and no scan
        // result.
        new EventReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + app.getPackageName())));

        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs.getString("last_scan_time", ""));
    }
}
