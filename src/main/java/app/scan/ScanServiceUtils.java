/*
 * Static helpers that start the malware scanning service only when it is not already running. The
 * service is found by comparing running services' class names. The file also holds size limits and
 * a recursive walk that gathers the files to scan from a root.
 */
package app.scan;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.security.aviro.Security_scan.MalwareScannerService;

import java.io.File;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class ScanServiceUtils {
    public static Context appContext = null;
    /**
     * 2048 * 1000 * 1000 = 2,048,000,000, which still fits in an int, whose maximum is
     * 2,147,483,647.
     */
    public static final int maxScanBytes = 2048 * 1000 * 1000;
    /**
     * 1024 * 1000 * 1000 = 1,024,000,000.
     */
    public static final int maxArchiveBytes = 1024 * 1000 * 1000;
    public static final AtomicInteger idCounter = new AtomicInteger();

    public static boolean isScanServiceRunning(Context context) {
        // The service counts as running when any running service's class name equals
        // MalwareScannerService's name.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service: manager.getRunningServices(Integer.MAX_VALUE))
            if (MalwareScannerService.class.getName().equals(service.service.getClassName()))
                return true;
        return false;
    }

    public static void startScanService(Context context) {
        // Skipping a running service avoids a second start request.
        if (!isScanServiceRunning(context)) {
            Intent intent = new Intent(context, MalwareScannerService.class);
            // From API 26 a service started from the background must be started as a foreground
            // service. That service then has to call startForeground.
            if (Build.VERSION.SDK_INT >= 26)
                ContextCompat.startForegroundService(context, intent);
            else
                context.startService(intent);
        }
    }

    /**
     * Starts the service after a setting it reads has changed; callers stop it first.
     */
    public static void startMonitoring(Context context) {
        startScanService(context);
    }

    /**
     * Returns every file under root that passes the size and readability checks, recursing into
     * subdirectories. The HashSet keeps each File once.
     */
    public static HashSet<File> collectScannableFiles(File root) {
        HashSet<File> result = new HashSet<>();
        // A root that is itself a file is returned without the size or read checks.
        if (root.isFile()) {
            result.add(root);
            return result;
        }

        File[] images = root.listFiles();
        // listFiles() returns null for a non-directory or on an I/O error. An empty directory
        // gives an empty array. Both cases return an empty set.
        if (images == null || images.length <= 0) {
            return result;
        }

        for (File file : images) {
            if (file.isDirectory()) {
                result.addAll(collectScannableFiles(file));
            } else {
                // Skip files that are too large or unreadable
                if (file.length() <= maxScanBytes && file.canRead()) {
                    result.add(file);
                }
            }
        }
        return result;
    }
}
