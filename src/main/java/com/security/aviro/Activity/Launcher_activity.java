/*
 * Starts the app and forwards the user elsewhere. It installs the splash, starts a billing
 * connection, cancels two fixed notifications, copies startup preferences into AppFlags and starts
 * SignatureDatabase loading on a new thread. Depending on first_start and storage access, it then
 * opens onboarding, the storage permission screen or Host_Activity, and finishes itself in every
 * case.
 */
package com.security.aviro.Activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import retry.RetryPolicy;

import billing.BillingSetupListener;

import com.security.aviro.R;
import com.security.aviro.Start_up.On_boarding_activity;
import com.security.aviro.UI.Storage_persission_activity;

import app.util.AppUtils;

import app.ui.handlers.AppFlags;

import app.data.FileEntryReader;

import app.scan.ScanServiceUtils;
import app.scan.SignatureDatabase;

import systembar.SystemBarStyler;

public class Launcher_activity extends AppCompatActivity {

    public SharedPreferences preferences;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Picks the Android 12 (API Level 31) splash or the older one and installs it.
        SplashScreen splash = SplashScreen.installSplashScreen(this);
        // The splash stays up for as long as FileEntryReader's condition keeps returning true.
        splash.setKeepOnScreenCondition(new FileEntryReader());

        new SystemBarStyler(this).updateSystemBars();

        preferences = getSharedPreferences("com.security.aviro_preferences", MODE_PRIVATE);

        com.android.billingclient.api.a_2 billingClient = new com.android.billingclient.api.a_2(this,new RetryPolicy(3),true);

        billingClient.startConnection(new BillingSetupListener(this, billingClient));

        // cancel previous notifications
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Both ids are fixed; cancelling an id with nothing posted has no effect.
            notificationManager.cancel(996699);
            notificationManager.cancel(7977);
        }

        // Defaults to true, so a fresh install with no stored key counts as a first start and
        // skips the scan service below.
        AppFlags.firstStart = preferences.getBoolean("first_start",true);
        AppFlags.storageAccessGranted = AppUtils.hasStorageAccess(this);

        // ratingShown carries is_premium_user; Host_Activity.onStart skips the app-open ad when it
        // is true.
        AppFlags.ratingShown = preferences.getBoolean("is_premium_user",false);

        /*start scan service if not firsttime start*/
        if (!AppFlags.firstStart)
            ScanServiceUtils.startScanService(this);

        // The application context, as this activity finishes at the end of onCreate.
        ScanServiceUtils.appContext = getApplicationContext();

        // Runs off the main thread and can outlive this activity, which finishes at the end of
        // onCreate.
        new Thread(() -> SignatureDatabase.load(this)).start();

        if (AppFlags.firstStart) {
            startActivity(new Intent(Launcher_activity.this, On_boarding_activity.class));
            // finishAffinity closes every activity in this task, so Back from onboarding cannot
            // reach earlier screens; the other branches only finish the launcher.
            finishAffinity();
        } else {
            if (!AppFlags.storageAccessGranted){
                startActivity(new Intent(Launcher_activity.this,Storage_persission_activity.class));
            } else {
                Intent intent = new Intent(Launcher_activity.this, Host_Activity.class);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                startActivity(intent);
                // Host_Activity gets no enter animation while the launcher fades out.
                overridePendingTransition(0, R.anim.fade_out);
            }
            finish();
        }
    }
    }
