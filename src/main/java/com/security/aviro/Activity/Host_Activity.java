/*
 * Runs the app's navigation host and ties it to lifecycle behaviour kept in the static AppFlags.
 * onCreate installs the crash handler, applies the saved night mode, offers to send a saved crash
 * trace, caches the NavController, and starts the mobile ads SDK only once through the
 * MobileAdsInitializer singleton's flags. navigate() and onSupportNavigateUp() drive the
 * NavController. onPause and onStop record flags that onStart and onResume read later:
 * returningFromBackground triggers an app-open ad, and openScanDetailsOnResume reopens scan
 * details once a running scan has finished. onResume also sends the user to the storage permission
 * screen whenever access is missing.
 */
package com.security.aviro.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.internal.ads.cl;
import com.google.android.gms.internal.ads.h20;
import com.google.android.gms.internal.ads.ht;
import com.google.android.gms.internal.ads.o20;
import com.google.android.gms.internal.ads.tj;
import com.security.aviro.R;
import com.security.aviro.UI.Storage_persission_activity;

import app.util.AppUtils;
import app.util.CrashReporter;
import app.util.SendLogListener;


import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;

import appopen.AppOpenAd;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import adsclient.AdsInitTask;
import adsclient.AdsConfig;
import adsclient.MobileAdsInitializer;

import adsinit.BackgroundInitRunnable;
import adsinit.ParallelInitRunnable;

import app.ui.handlers.AppFlags;
import app.ui.handlers.ResetDialogListener;

import systembar.SystemBarStyler;

import app.util.sequences.MapSequence;
import app.util.sequences.NonNullIterator;
import app.util.sequences.NonNullSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public class Host_Activity extends AppCompatActivity {

    /**
     * Set in onCreate from the NavHostFragment and reassigned in onSupportNavigateUp; navigate()
     * does nothing while it is null, but onBackPressed dereferences it directly.
     */
    public NavController navController;

    @Override
    public final boolean onSupportNavigateUp() {
        View view;
        // On API 28+ requireViewById throws by itself when the id is absent; older releases use
        // findViewById plus the explicit null check, so both paths fail the same way.
        if (Build.VERSION.SDK_INT >= 28) {
            view = ActivityCompat.requireViewById(this, R.id.fragment_layout);
        } else {
            view = findViewById(R.id.fragment_layout);
            if (view == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }

        // walk up the view hierarchy and take the first NavController found
        Sequence<View> parents = SequencesKt.generateSequence(view, v -> v.getParent() instanceof View ? (View) v.getParent() : null);
        // Each view's nav_controller_view_tag is read, starting with the container itself and
        // moving outward, and only the first non-null NavController found is taken.
        MapSequence controllers = new MapSequence<>(parents, v -> (NavController) v.getTag(androidx.navigation.R.id.nav_controller_view_tag));
        NonNullSequence nonNullControllers = new NonNullSequence<>(controllers);
        NonNullIterator iterator = new NonNullIterator(nonNullControllers);
        NavController controller = (NavController) (!iterator.hasNext() ? null : iterator.next());
        if (controller == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362113");
        }
        navController = controller;
        // If the graph has nothing to pop, navigateUp returns false and the activity's default up
        // handling runs instead.
        return controller.navigateUp() || super.onSupportNavigateUp();
    }

    public final void navigate(NavDirections direction) {
        if (navController != null) {
            try {
                int dest;
                // Five actions get home2 as their pop-up target, so the back stack above home2 is
                // cleared before the new screen is pushed. For example, action_global_scan_details
                // from a nested screen leaves home2 then scan details, so Back returns to home2.
                // Every other action gets -1, meaning no pop-up.
                switch (direction.getActionId()) {
                    case R.id.action_lock_screen_to_app_lock2:
                        dest = R.id.home2;
                        break;

                    case R.id.action_set_Question_to_app_lock2:
                        dest = R.id.home2;
                        break;

                    case R.id.action_global_scan_details:
                        dest = R.id.home2;
                        break;

                    case R.id.action_lock_screen_to_set_Question:
                        dest = R.id.home2;
                        break;

                    case R.id.action_lock_screen_to_safe_folder2:
                        dest = R.id.home2;
                        break;

                    default:
                        dest = -1;
                        break;
                }

                // When AppUtils reports animations disabled, all four transitions fall back to the
                // a11y fade pair instead of the directional fades.
                boolean animationsEnabled = AppUtils.isAnimationsEnabled(this);
                int enter = animationsEnabled ? R.anim.enter_start_fade : R.anim.fade_in_a11y;
                int exit = animationsEnabled ? R.anim.exit_end_fade : R.anim.fade_out_a11y;
                int popEnter = animationsEnabled ? R.anim.enter_end_fade : R.anim.fade_in_a11y;
                int popExit = animationsEnabled ? R.anim.exit_start_fade : R.anim.fade_out_a11y;

                // In this constructor enter and exit come before the pop enter and exit animations.
                NavOptions options = new NavOptions(false,false,dest, false, false,
                        enter, exit, popEnter,popExit);

                // Options passed explicitly here take precedence over any options the action
                // declares in the graph.
                navController.navigate(direction.getActionId(), direction.getArguments(), options);
            } catch (IllegalArgumentException e) {
                // An action the current destination cannot resolve throws
                // IllegalArgumentException; it is logged instead of crashing.
                Log.w("Host_Activity", "Cannot navigate " + direction, e);
            }

        }
    }


    @Override
    public final void onBackPressed() {
        NavDestination currentDestination = navController.getCurrentDestination();
        assert currentDestination != null;
        // home2 acts as the root: Back there sends the whole task to the background, with the
        // activity kept alive, rather than popping or finishing it.
        if (currentDestination.getId() == R.id.home2) {
            moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Installed first so crashes during the rest of setup, on any thread without its own
        // handler, also reach CrashReporter.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(Host_Activity.this));

        View rootView = getLayoutInflater().inflate(R.layout.activity_host, null, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout root must itself be a FragmentContainerView, otherwise the cast throws
        // ClassCastException.
        setContentView((FragmentContainerView) rootView);

        // Stored theme 0 maps to light and 1 to dark. Anything else, including the default 2 when
        // the key is missing, maps to follow-system.
        int shp = getSharedPreferences("com.security.aviro_preferences", MODE_PRIVATE).getInt("app_theme", 2);

        int mode;
        if (shp == 0) {
            mode = AppCompatDelegate.MODE_NIGHT_NO;
        } else if (shp == 1) {
            mode = AppCompatDelegate.MODE_NIGHT_YES;
        } else {
            mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        }
        if (mode != -1 && mode != 0 && mode != 1 && mode != 2 && mode != 3) {
            Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
        } else if (AppCompatDelegate.getDefaultNightMode() != mode) {
            // Runs only when the mode actually changes. Every live delegate then re-applies
            // day/night.
            AppCompatDelegate.setDefaultNightMode(mode);
        }

        new SystemBarStyler(this).updateSystemBars();

        getSharedPreferences("com.security.aviro_preferences", MODE_PRIVATE);

        String logmsg = null;
        String[] files = fileList();
        // fileList() names are unique, so the crash dialog is shown at most once per onCreate.
        for (String file : files)
            if (file.equals("stack.trace")) {
                try (BufferedReader inputReader = new BufferedReader(new InputStreamReader(openFileInput("stack.trace")))) {
                    String inputString;
                    while ((inputString = inputReader.readLine()) != null) {
                        // Each line is appended with a trailing newline; logmsg stays null if the
                        // file is empty or reading fails before any line, and that value is what
                        // SendLogListener receives.
                        logmsg = (logmsg == null ? "" : logmsg) + inputString + "\n";
                    }
                } catch (FileNotFoundException e) {
                    e.getStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(Host_Activity.this);
                builder.setTitle("Help");
                builder.setMessage("Help developer to prevent app crash in future by sending crash log report to developer");
                builder.setIcon(R.drawable.ic_twotone_warning_24);
                builder.setPositiveButton("Send", new SendLogListener(Host_Activity.this, logmsg));
                builder.setNegativeButton("Cancel", new ResetDialogListener(1, Host_Activity.this));
                builder.show();
            }

        // findFragmentById must return the NavHostFragment declared in activity_host; without it,
        // getNavController is called on null.
        NavController hostController = ((NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_layout)).getNavController();
        if (hostController == null) {
            throw new IllegalStateException("NavController is not available before onCreate()");
        }
        navController = hostController;

        // initialize the mobile ads SDK only once
        MobileAdsInitializer initializer = MobileAdsInitializer.getInstance();
        // Check-and-set under the lock: only the first caller flips initializing and continues,
        // and every later onCreate, for example after a rotation, returns here.
        synchronized (initializer.lock) {
            if (initializer.initializing || initializer.initialized) {
                return;
            }
            initializer.initializing = true;
        }
        synchronized (initializer.managerLock) {
            // A RemoteException while creating the manager or registering the listener is only
            // logged, and the code still goes on to choose an initialization path.
            try {
                initializer.ensureManager(this);
                initializer.manager.addInitializationListener(new AdsInitTask(initializer));
                initializer.manager.setAdapterCreator(new ht());
            } catch (RemoteException e) {
                o20.h("MobileAdsSettingManager initialization failed", e);
            }
            tj.a(this);
            // Two flag pairs pick the path: BackgroundInitRunnable or ParallelInitRunnable is
            // handed to execute; otherwise initializeOnCallingThread runs synchronously on the
            // main thread that called onCreate.
            if ((Boolean) cl.a.e() && (Boolean) AdsConfig.instance.flags.get(tj.J8)) {
                o20.b("Initializing on bg thread");
                h20.a.execute(new BackgroundInitRunnable(initializer, this));
            } else if ((Boolean) cl.b.e() && (Boolean) AdsConfig.instance.flags.get(tj.J8)) {
                h20.b.execute(new ParallelInitRunnable(initializer, this));
            } else {
                o20.b("Initializing on calling thread");
                initializer.initializeOnCallingThread(this);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Checked on every resume, not just once, so losing storage access while the app is in the
        // background sends the user to Storage_persission_activity and closes this host.
        if (!AppUtils.hasStorageAccess(this)) {
            startActivity(new Intent(Host_Activity.this, Storage_persission_activity.class));
            finish();
        }

        // Cleared before navigating so details open only once per stop. It waits while
        // scanInProgress is still true: a stop during a scan followed by a resume after it ends
        // opens details.
        if (AppFlags.openScanDetailsOnResume && !AppFlags.scanInProgress) {
            AppFlags.openScanDetailsOnResume = false;
            ActionOnlyNavDirections navDes = new ActionOnlyNavDirections(R.id.action_global_scan_details);
            navigate(navDes);
        }

    }

    @Override
    public final void onStart() {
        super.onStart();

        // A first launch or ratingShown (loaded from is_premium_user by the launcher) suppresses
        // the ad, and without a preceding onPause there is nothing to do.
        final boolean state = AppFlags.firstStart || AppFlags.ratingShown;
        if (state || !AppFlags.returningFromBackground)
            return;

        // Cleared before loading, so one return from the background requests at most one ad.
        AppFlags.returningFromBackground = false;

        AppOpenAd.load(this, getString(R.string.ad_app_open), new f3.e_2(new f3.e_2.a_2()), new AppOpenAd.LoadCallback() {
            // A failed load is dropped silently; the next pause and start pair tries again.
            @Override
            public void onAdFailedToLoad(f3.i_2 loadAdError) {
            }

            @Override
            public void onAdLoaded(Object o) {
                ((AppOpenAd)o).show(Host_Activity.this);
            }

        });

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Set on every pause, including when another activity of this app covers this one; onStart
        // consumes it.
        AppFlags.returningFromBackground = true;
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Remembers a scan still running when the activity left the screen, so onResume can show
        // its details after the scan finishes.
        if (AppFlags.scanInProgress)
            AppFlags.openScanDetailsOnResume = true;
    }
}
