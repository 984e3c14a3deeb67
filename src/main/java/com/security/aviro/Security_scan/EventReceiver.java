/*
 * Reacts to system broadcasts. After boot it starts the scan service. When another app is
 * installed or replaced, it scans that app's APK. When this app itself is replaced, it restarts
 * the scan service instead. scanPackage only acts while the scan service is running: it resolves
 * the package's APK path, shows a toast, and scans it with a FileScanner that has no activity.
 */
package com.security.aviro.Security_scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import app.scan.FileScanner;
import app.scan.ScanServiceUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class EventReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Objects.equals tolerates a null action; the equals calls below would throw on one, but
        // they sit inside the try.
        if (Objects.equals(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            ScanServiceUtils.startScanService(context);
        }
        try {
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {
                // An intent with no data throws here, and the catch below ends handling without
                // scanning.
                Objects.requireNonNull(intent.getDataString());

                if (intent.getDataString().contains(context.getPackageName())) {
                    ScanServiceUtils.startScanService(context);
                } else {
                    scanPackage(context, intent.getDataString());
                }
            }
            if(intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                scanPackage(context,intent.getDataString());

            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * packageName may carry the "package:" prefix or not. Nothing happens unless the scan service
     * is running.
     */
    public static void scanPackage(Context context, String packageName) {
        if (ScanServiceUtils.isScanServiceRunning(context)) {
            Set<File> files = new HashSet<>();
            // package broadcasts carry the name as "package:<name>"
            String name = packageName.startsWith("package:") ? packageName.substring("package:".length()) : packageName;

            // If the package can't be found, for example because it was removed again, the error
            // is printed and the set stays empty, so no toast or scan follows.
            try {
                ApplicationInfo data = context.getPackageManager().getApplicationInfo(name, PackageManager.GET_META_DATA);
                files.add(new File(data.sourceDir));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (files.size() > 0) {
                Toast.makeText(context.getApplicationContext(), "Scanning " + name, Toast.LENGTH_SHORT).show();

                FileScanner fileScanner = new FileScanner(null, context,false);
                // The app label is loaded before scanFiles, so it is set on the scanner before the
                // scan starts.
                fileScanner.loadAppLabel(name);
                fileScanner.scanFiles(files);

            }
        }
    }

}
