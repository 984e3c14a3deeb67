/*
 * Runs a scheduled background scan when its alarm broadcast arrives. It first reads the app's
 * private preferences; if the interval is "Later", it cancels the alarm and clears the stored
 * schedule. Unless a scan is already marked in progress, it then builds a set of scan targets from
 * the stored scan type and hands it to a FileScanner that has no activity.
 */
package com.security.aviro.Security_scan;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import app.scan.FileScanner;
import app.ui.handlers.AppFlags;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Auto_scan_reciver extends BroadcastReceiver {

    public SharedPreferences preferences;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The field is reassigned on every broadcast, so it always reflects the current preference
        // file.
        preferences = context.getSharedPreferences("com.security.aviro_preferences", Context.MODE_PRIVATE);

        if (preferences.getString("auto_scan_interval", "").equals("Later")) {
            // AlarmManager.cancel only removes alarms whose intent is equal to this one, so this
            // receiver class and request code 0 have to match the ones used when scheduling.
            Intent scanner = new Intent(context, Auto_scan_reciver.class);
            PendingIntent scanIntent = PendingIntent.getBroadcast(context, 0, scanner,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmmanager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmmanager.cancel(scanIntent);
            // Only the stored schedule is cleared here; execution still falls through, so this
            // broadcast runs one last scan below.
            preferences.edit().putString("auto_scan_time", "").apply();
            preferences.edit().putBoolean("is_auto_scan", false).apply();
            preferences.edit().putLong("auto_scan_mills", 0).apply();
        }
        // If a scan is already running, the broadcast does nothing more, so two scans never
        // overlap from this path.
        if(!AppFlags.scanInProgress) {

            Set<File> files = new HashSet<>();

            // Any type other than "quick" or "full", including the empty default, leaves the set
            // empty, but the scan is still started.
            if (preferences.getString("auto_scan_type", "").equals("quick")) {
                PackageManager packageManager = context.getPackageManager();

                List<ApplicationInfo> apps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
                for (ApplicationInfo packageInfo : apps) {
                    // A HashSet drops repeated APK paths.
                    files.add(new File(packageInfo.sourceDir));
                }
            } else if (preferences.getString("auto_scan_type", "").equals("full")) {
                files.add(Environment.getRootDirectory());
                File root = new File(Environment.getExternalStorageDirectory() + "/");
                files.add(root);
                File final_sdcard = new File("/storage");
                files.add(final_sdcard);

            }
            AppFlags.scanType = "Auto scan";

            // The flag is set before the scan starts, so a later alarm or the Current_Scan screen
            // will not start a second scan.
            AppFlags.scanInProgress = true;
            FileScanner fileScanner = new FileScanner(null, context,false);
            fileScanner.stopped = true;

            fileScanner.scanFiles(files);
        }

    }
}
