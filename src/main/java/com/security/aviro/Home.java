/*
 * Builds the home screen that scores the device's state and starts file scans. onCreateView
 * inflates the layout, checks that every required child view is present, and builds the binding.
 * onViewCreated then fills that binding with a score, ads, prompts and click listeners. The score
 * in the donut chart comes from the age of the stored last-scan timestamp and the number of issues
 * SystemSettingsChecker reports. prefs, viewModel and binding are set in onCreateView and must
 * exist before onViewCreated runs; binding is cleared again in onDestroyView. A first launch can
 * call startScan, which gathers installed app packages and a few storage folders into one set for
 * FileScanner, while checkForUpdate and onActivityResult share the updateCanceled flag that
 * decides whether update checks continue.
 */
package com.security.aviro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.futured.donut.DonutProgressView;
import app.futured.donut.DonutSection;

import com.google.android.gms.internal.ads.tb;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textview.MaterialTextView;

import app.ui.observers.ScanProgressObserver;

import app.databinding.FragmentHomeBinding;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.ui.handlers.AppFlags;
import app.ui.handlers.ActionClickListener;
import app.ui.handlers.RateDialogOkListener;
import app.ui.handlers.ScanTypeClickListener;
import app.ui.handlers.HomeScrollListener;
import app.ui.handlers.AutoStartDialogListener;
import app.ui.handlers.AutoStartCancelListener;
import app.ui.handlers.HomeCardClickListener;
import app.ui.handlers.HomeScanCardListener;
import app.ui.handlers.FragmentActionClickListener;
import app.ui.handlers.ReviewRequestListener;

import app.data.MultiCallback;

import app.ui.clicks.ClickDispatcher;

import app.ui.clicks.NavClickListener;
import app.ui.clicks.ScanClickListener;

import app.scheduling.UpdateInfoListener;

import app.util.AppUtils;

import app.scan.ScanViewModel;
import app.scan.ScanServiceUtils;
import app.scan.SignatureDatabase;
import app.scan.SystemSettingsChecker;
import app.scan.FileScanner;

import app.ui.actions.HomeActionListener;

import app.update.UpdateComponent;
import app.update.UpdateManager;
import app.update.UpdateManagerHolder;

import app.common.ContextHolder;

/**
 * Every listener attached in onViewCreated, as well as the update info listener, is built with
 * this fragment instance as an argument.
 */
public class Home extends Fragment {
    public boolean active = true;
    /**
     * Set in onCreateView only after all required views are found, and set to null in
     * onDestroyView. onViewCreated, setProgress and any caller that dereferences it must therefore
     * run between those two calls.
     */
    public FragmentHomeBinding binding;
    public ScanViewModel viewModel;
    /**
     * Opened in onCreateView from the private preferences file. It supplies last_scan_time,
     * is_rated and enable_auto_start to onViewCreated and first_start to startScan.
     */
    public SharedPreferences prefs = null;
    /**
     * Holds what AppUtils.loadNativeAd returns for the first native ad slot. It is assigned only
     * when ratingShown is false, which is the same condition onDestroyView checks before calling
     * a() on it.
     */
    public t3.b_2 scanTimer;
    public t3.b_2 secondTimer;
    /**
     * Passed unchanged as the first constructor argument to HomeScanCardListener and
     * AutoStartCancelListener.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * Refilled on each onViewCreated from SystemSettingsChecker.collectIssues. Only its size feeds
     * the score, at 5 or 4 points per entry depending on the age branch.
     */
    public ArrayList<String> issues;
    /**
     * Inflates fragment_home and looks up each required child in a fixed order. Only when every
     * lookup succeeds does it build FragmentHomeBinding and set prefs, viewModel and the shared
     * application context. The id variable is updated before each lookup. When a lookup returns
     * null, the nested ifs fall through with id still holding that view's id, so the exception at
     * the end names the first missing view, for example donut_view if only that view is absent.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        // id starts at action_bar so that a missing toolbar, the first view checked, is reported
        // by its own name.
        int id = R.id.action_bar;
        View root;
        MaterialToolbar toolbar = ((MaterialToolbar)ViewBindings.findChildViewById(v,R.id.action_bar));
        if (toolbar != null)
        {
            id= R.id.app_bar_appearance;
            // Views whose reference is not kept in a local are only tested for presence. The
            // binding constructor receives just the views stored in locals.
            if (((AppBarLayout)ViewBindings.findChildViewById(v,R.id.app_bar_appearance)) != null)
            {
                id= R.id.app_lock;
                MaterialCardView appLock = ((MaterialCardView)ViewBindings.findChildViewById(v,R.id.app_lock));
                if (appLock  != null)
                {
                    id= R.id.appLockHomeSwitch;
                    if (((MaterialTextView)ViewBindings.findChildViewById(v,R.id.appLockHomeSwitch)) != null)
                    {
                        id= R.id.clear_clipboard;
                        MaterialCardView clearClipboard = ((MaterialCardView)ViewBindings.findChildViewById(v,R.id.clear_clipboard));
                        if (clearClipboard != null)
                        {
                            id= R.id.desc;
                            if (((MaterialTextView)ViewBindings.findChildViewById(v,R.id.desc))  != null)
                            {
                                id= R.id.desc2;
                                 if (((MaterialTextView)ViewBindings.findChildViewById(v,R.id.desc2)) != null)
                                 {
                                     id= R.id.desc3;
                                     if (((MaterialTextView)ViewBindings.findChildViewById(v,R.id.desc3))  != null)
                                     {
                                         id= R.id.donut_view;
                                         DonutProgressView donutView = ((DonutProgressView)ViewBindings.findChildViewById(v,R.id.donut_view));
                                         if (donutView != null)
                                         {
                                             id= R.id.enable_button;
                                             MaterialButton enableButton = ((MaterialButton)ViewBindings.findChildViewById(v,R.id.enable_button));
                                             if (enableButton != null)
                                             {
                                                 id= R.id.enable_button2;
                                                 MaterialButton enableButton2 = ((MaterialButton)ViewBindings.findChildViewById(v,R.id.enable_button2));
                                                 if (enableButton2 != null)
                                                 {
                                                     id = R.id.enable_button3;
                                                     MaterialButton enableButton3 = ((MaterialButton)ViewBindings.findChildViewById(v,R.id.enable_button3));
                                                     if (enableButton3 != null)
                                                     {
                                                         id= R.id.fifty_percent_guideline;
                                                         if (((Guideline)ViewBindings.findChildViewById(v,R.id.fifty_percent_guideline)) != null)
                                                         {
                                                             id = R.id.guideline;
                                                             if (((Guideline)ViewBindings.findChildViewById(v,R.id.guideline))   != null)
                                                             {
                                                                 id= R.id.home_native_ad_1;
                                                                 View nativead = (ViewBindings.findChildViewById(v,R.id.home_native_ad_1));
                                                                 if (nativead != null)
                                                                 {
                                                                     // The binding receives the result of tb.a for each
                                                                     // of the two ad slots, not the raw view found here.
                                                                     tb homeNativeAd1 = tb.a(nativead);
                                                                     id= R.id.home_native_ad_2;
                                                                     nativead = (ViewBindings.findChildViewById(v,R.id.home_native_ad_2));
                                                                     if (nativead != null)
                                                                     {
                                                                         tb homeNativeAd2 = tb.a(nativead);
                                                                         id = R.id.home_outer_constraint;
                                                                         if (((ConstraintLayout)ViewBindings.findChildViewById(v,R.id.home_outer_constraint)) != null)
                                                                         {
                                                                             id = R.id.icon;
                                                                             if (((ImageView)ViewBindings.findChildViewById(v,R.id.icon))  != null)
                                                                             {
                                                                                 id= R.id.icon2;
                                                                                 if (((ImageView)ViewBindings.findChildViewById(v,R.id.icon2)) != null)
                                                                                 {
                                                                                     id= R.id.icon3;
                                                                                     if (((ImageView)ViewBindings.findChildViewById(v,R.id.icon3)) != null)
                                                                                     {
                                                                                         id= R.id.imageView_5;
                                                                                         if (((ImageView)ViewBindings.findChildViewById(v,R.id.imageView_5)) != null)
                                                                                         {
                                                                                             id= R.id.imageView_50;
                                                                                             if (((ImageView)ViewBindings.findChildViewById(v,R.id.imageView_50))  != null)
                                                                                             {
                                                                                                 id = R.id.imageView6;
                                                                                                 if (((ImageView)ViewBindings.findChildViewById(v,R.id.imageView6))  != null)
                                                                                                 {
                                                                                                     id= R.id.imageView7;
                                                                                                     if (((ImageView)ViewBindings.findChildViewById(v,R.id.imageView7)) != null)
                                                                                                     {
                                                                                                         id= R.id.imageView9;
                                                                                                         if (((ImageView)ViewBindings.findChildViewById(v,R.id.imageView9))  != null)
                                                                                                         {
                                                                                                             id= R.id.manage_apps;
                                                                                                             MaterialCardView manageApps = ((MaterialCardView)ViewBindings.findChildViewById(v,R.id.manage_apps));
                                                                                                             if (manageApps!= null)
                                                                                                             {
                                                                                                                 id = R.id.materialCardView8;
                                                                                                                 MaterialCardView materialCard8 = ((MaterialCardView)ViewBindings.findChildViewById(v,R.id.materialCardView8));
                                                                                                                 if (materialCard8 != null)
                                                                                                                 {
                                                                                                                     id = R.id.materialTextView11;
                                                                                                                     if (((MaterialTextView)ViewBindings.findChildViewById(v,R.id.materialTextView11))   != null)
                                                                                                                     {
                                                                                                                         id= R.id.materialTextView14;
                                                                                                                         if (((MaterialTextView)ViewBindings.findChildViewById(v,R.id.materialTextView14)) != null)
                                                                                                                         {
                                                                                                                             id= R.id.materialTextView140;
                                                                                                                             if (((MaterialTextView)ViewBindings.findChildViewById(v,R.id.materialTextView140))     != null)
                                                                                                                             {
                                                                                                                                 id= R.id.materialTextView19;
                                                                                                                                 if (((MaterialTextView)ViewBindings.findChildViewById(v,R.id.materialTextView19))   != null)
                                                                                                                                 {
                                                                                                                                     id= R.id.materialTextView21;
                                                                                                                                     MaterialTextView materialTextView21 = ((MaterialTextView)ViewBindings.findChildViewById(v,R.id.materialTextView21) );
                                                                                                                                     if ( materialTextView21!= null)
                                                                                                                                     {
                                                                                                                                         id = R.id.materialTextView22;
                                                                                                                                         MaterialTextView materialTextView22 = ((MaterialTextView)ViewBindings.findChildViewById(v,R.id.materialTextView22));
                                                                                                                                         if (materialTextView22 != null)
                                                                                                                                         {
                                                                                                                                             id= R.id.materialTextView23;
                                                                                                                                             if (((MaterialTextView)ViewBindings.findChildViewById(v,R.id.materialTextView23)) != null)
                                                                                                                                             {
                                                                                                                                                 id= R.id.outer_linear;
                                                                                                                                                 if (((LinearLayout)ViewBindings.findChildViewById(v,R.id.outer_linear)) != null)
                                                                                                                                                 {
                                                                                                                                                     id= R.id.outer_scroll;
                                                                                                                                                     NestedScrollView nestedScrollView = ((NestedScrollView)ViewBindings.findChildViewById(v,R.id.outer_scroll)) ;
                                                                                                                                                     if (nestedScrollView  != null)
                                                                                                                                                     {
                                                                                                                                                         id= R.id.realtime_security;
                                                                                                                                                         MaterialCardView realTimeSecurity =((MaterialCardView)ViewBindings.findChildViewById(v,R.id.realtime_security));
                                                                                                                                                         if (realTimeSecurity != null)
                                                                                                                                                         {
                                                                                                                                                             id= R.id.remove_ads;
                                                                                                                                                             MaterialCardView removeAds = ((MaterialCardView)ViewBindings.findChildViewById(v,R.id.remove_ads));
                                                                                                                                                             if (removeAds !=null)
                                                                                                                                                             {
                                                                                                                                                                 id = R.id.safe_folder;
                                                                                                                                                                 MaterialCardView safeFolder = ((MaterialCardView)ViewBindings.findChildViewById(v,R.id.safe_folder)) ;
                                                                                                                                                                 if (safeFolder != null)
                                                                                                                                                                 {
                                                                                                                                                                     id = R.id.scan_now;
                                                                                                                                                                     MaterialButton scanNow = ((MaterialButton)ViewBindings.findChildViewById(v,R.id.scan_now));
                                                                                                                                                                     if (scanNow !=null)
                                                                                                                                                                     {
                                                                                                                                                                         id = R.id.scan_total_percentage;
                                                                                                                                                                         MaterialTextView scanPercentage = ((MaterialTextView)ViewBindings.findChildViewById(v,R.id.scan_total_percentage));
                                                                                                                                                                    if (scanPercentage !=null)
                                                                                                                                                                    {
                                                                                                                                                                        id = R.id.title;
                                                                                                                                                                     if (((MaterialTextView)ViewBindings.findChildViewById(v,R.id.title))    != null)
                                                                                                                                                                     {
                                                                                                                                                                         id= R.id.title2;
                                                                                                                                                                         if (((MaterialTextView)ViewBindings.findChildViewById(v,R.id.title2))  != null)
                                                                                                                                                                         {
                                                                                                                                                                             id = R.id.title3;
                                                                                                                                                                             if (((MaterialTextView)ViewBindings.findChildViewById(v,R.id.title3)) != null)
                                                                                                                                                                             {
                                                                                                                                                                                 id = R.id.vert;
                                                                                                                                                                                 if ((((ImageView)ViewBindings.findChildViewById(v,R.id.vert)) != null))
                                                                                                                                                                                 {

                                                                                                                                                                                     // The root is cast to CoordinatorLayout, so the
                                                                                                                                                                                     // layout's top element must be one. The argument
                                                                                                                                                                                     // order must match the FragmentHomeBinding
                                                                                                                                                                                     // constructor exactly.
                                                                                                                                                                                     binding = new  FragmentHomeBinding((CoordinatorLayout)v,toolbar,appLock,clearClipboard,donutView,enableButton,enableButton2,enableButton3,homeNativeAd1,homeNativeAd2,manageApps,materialCard8,materialTextView21,materialTextView22,nestedScrollView,realTimeSecurity,removeAds,safeFolder,scanNow,scanPercentage);

                                                                                                                                                                                     // prefs has to be set here because the first
                                                                                                                                                                                     // statement of onViewCreated reads last_scan_time
                                                                                                                                                                                     // from it.
                                                                                                                                                                                     prefs = requireActivity().getSharedPreferences("com.security.aviro_preferences", Context.MODE_PRIVATE);
                                                                                                                                                                                     // The provider is scoped to the activity, so all
                                                                                                                                                                                     // fragments of that activity get the same
                                                                                                                                                                                     // ScanViewModel instance. Its progress value is what
                                                                                                                                                                                     // onViewCreated observes during a scan.
                                                                                                                                                                                     viewModel = new ViewModelProvider(requireActivity()).get(ScanViewModel.class);
                                                                                                                                                                                     // Stored statically so that the signature loading
                                                                                                                                                                                     // thread started in onViewCreated gets a context
                                                                                                                                                                                     // that outlives this fragment's view.
                                                                                                                                                                                     ScanServiceUtils.appContext = requireContext().getApplicationContext();

                                                                                                                                                                                     root = binding.rootView;
                                                                                                                                                                                     return root;

                                                                                                                                                                                 }

                                                                                                                                                                             }
                                                                                                                                                                         }
                                                                                                                                                                     }
                                                                                                                                                                }
                                                                                                                                                                     }
                                                                                                                                                                 }
                                                                                                                                                             }
                                                                                                                                                         }
                                                                                                                                                     }
                                                                                                                                                 }
                                                                                                                                             }
                                                                                                                                         }
                                                                                                                                     }
                                                                                                                                 }
                                                                                                                             }
                                                                                                                         }
                                                                                                                     }
                                                                                                                 }
                                                                                                             }
                                                                                                         }
                                                                                                     }
                                                                                                 }
                                                                                             }
                                                                                         }
                                                                                     }
                                                                                 }
                                                                             }
                                                                         }
                                                                     }
                                                                 }
                                                             }
                                                         }
                                                     }
                                                 }
                                             }
                                         }
                                     }
                                 }
                            }
                        }
                    }
                }
            }
        }
       // Reached only when a lookup returned null; id then holds that view's resource id, which
       // getResourceName turns into a readable name for the message.
       String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    /**
     * Drops the binding so the destroyed view hierarchy is no longer referenced. When ratingShown
     * is false, it also calls a() on each timer field that is set. This matches onViewCreated,
     * which loads the native ad only under that same condition.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView, any code that touches binding gets a
        // NullPointerException.
        binding = null;
        if (!AppFlags.ratingShown) {
            if (scanTimer != null) {
                scanTimer.a();
            }
            if (secondTimer != null) {
                secondTimer.a();
            }
        }
    }
    /**
     * Relies on the prefs, viewModel and binding that onCreateView set. In order, it shows the
     * last scan age, computes the score, starts signature loading, adjusts ad and menu visibility,
     * may start a first-run scan, may show update, rating and auto-start prompts, wires click
     * listeners and, for a scan this screen follows, observes progress.
     */
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // last_scan_time is a timestamp string in the yyyyMMddHHmmss pattern, or null when no scan
        // was ever stored. AppUtils.timeAgo receives it as is, including null.
        String lastScan = prefs.getString("last_scan_time", null);
        binding.materialTextView22.setText("Last Scan " + AppUtils.timeAgo(lastScan));
        // Collected on every view creation, so returning to this screen recomputes the score from
        // current settings.
        issues = SystemSettingsChecker.collectIssues(requireActivity());


        boolean scanInProgress = AppFlags.scanInProgress;

        // With no stored scan time, the whole score block is skipped. The donut then keeps its
        // initial data and scanTotalPercentage keeps whatever text the layout gives it.
        if (lastScan != null) {
            // The pattern must match the one last_scan_time is written in. The string is parsed in
            // the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            Date lastScanDate = null;
            try {
                lastScanDate = sdf.parse(lastScan);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            Date dateCurrent = new Date();

            // time difference in milliseconds
            long difference = dateCurrent.getTime()
                    - lastScanDate.getTime();

            // toDays truncates toward zero, so a gap of 23 hours gives 0 and 47 hours gives 1. A
            // stored time that lies in the future gives a negative value only when it is at least
            // a full day ahead, because -23 hours also truncates to 0.
            int daysDiff = (int) TimeUnit.MILLISECONDS.toDays(difference);
            if (daysDiff==0){
                // Same-day branch at 5 points per issue, so three issues give 100 - 15 = 85. The
                // result is not clamped, so 21 issues would give -5.
                int penalty = issues.isEmpty() ? 100 : 100 - issues.size() * 5;
                setProgress(penalty);
                binding.scanTotalPercentage.setText(String.valueOf(penalty));
            }else if (daysDiff<0){
                // Future-timestamp branch starts lower at 88 and takes 4 points per issue, so two
                // issues give 88 - 8 = 80.
                int penalty = issues.isEmpty() ? 88 : 88 - issues.size() * 4;
                setProgress(penalty);
                binding.scanTotalPercentage.setText(String.valueOf(penalty));
            } else if (daysDiff <= 3) {
                // One to three days old costs 6 points per day plus 4 per issue, so 2 days with
                // one issue gives 100 - 12 - 4 = 84.
                int penalty = 100 - daysDiff * 6;
                if (!issues.isEmpty()) {
                    penalty -= issues.size() * 4;
                }
                setProgress(penalty);
                binding.scanTotalPercentage.setText(String.valueOf(penalty));
            } else if (daysDiff > 8) {
                // More than eight days old: the score is fixed at 28 whatever the issue count.
                setProgress(28);
                binding.scanTotalPercentage.setText("28");
            } else {
                // Four to eight days uses the same formula as one to three. For example, 6 days
                // with two issues gives 100 - 36 - 8 = 56, and 8 days with none gives 52, just
                // above the fixed 28 that day 9 drops to.
                int penalty = 100 - daysDiff * 6;
                if (!issues.isEmpty()) {
                    penalty -= issues.size() * 4;
                }
                setProgress(penalty);
                binding.scanTotalPercentage.setText(String.valueOf(penalty));
            }
        }



        // Loading runs off the main thread, and the first-run block below polls
        // SignatureDatabase.isLoaded to wait for it. A new loader thread is started on every
        // onViewCreated.
        new Thread(() -> SignatureDatabase.load(ScanServiceUtils.appContext)).start();


        // Once ratingShown is set, the first toolbar menu item is hidden.
        if (AppFlags.ratingShown) {
            MenuItem item = binding.actionBar.getMenu().getItem(0);
            item.setVisible(false);
        }


        // Either the first native ad slot is loaded and its result kept for onDestroyView, or the
        // remove_ads card is hidden; the two never both happen in one pass.
        if (!AppFlags.ratingShown)scanTimer =  AppUtils.loadNativeAd(binding.homeNativeAd1, requireContext());
        else binding.removeAds.setVisibility(View.GONE);

        // The clear_clipboard card stays hidden once clipboardCleared is set.
        if (AppFlags.clipboardCleared) {
            binding.clearClipboard.setVisibility(View.GONE);
        }


        // The scroll callback and the toolbar menu callback both receive this fragment;
        // MultiCallback also receives the value 3 as its first argument.
        binding.outerScroll.setOnScrollChangeListener(new HomeScrollListener(this));

        binding.actionBar.setOnMenuItemClickListener(new MultiCallback(3, this));

        // Starting a scan here has a side effect on the rest of this method. startScan reloads
        // firstStart from the "first_start" preference, and the two checks further down
        // read that reloaded value rather than the one this check saw. Moving this block below
        // them would change which dialogs and ad setup run on this pass.
        if (AppFlags.firstStart && (!AppFlags.scanInProgress)) {
            // When the database is still loading, a non-cancelable progress dialog is shown first,
            // so back presses cannot dismiss it before startScan runs.
            if (!SignatureDatabase.isLoaded()) {
                AlertDialog progressDialog = new MaterialAlertDialogBuilder(requireActivity()).create();
                View v = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_loading_progress, null);
                progressDialog.setView(v);
                progressDialog.setCancelable(false);
                progressDialog.show();

                // This second isLoaded test decides the order of steps. If loading finished
                // between the two checks, the dialog is dismissed before startScan. Otherwise the
                // wait loop runs on this thread, and startScan runs before the dismissal.
                if (!SignatureDatabase.isLoaded()) {
                    // Busy-wait until the signature database has finished loading
                    do {
                        if (SignatureDatabase.isLoaded()) {
                            break;
                        }
                    } while (!SignatureDatabase.isLoaded());
                    startScan();
                    progressDialog.dismiss();

                } else {
                    progressDialog.dismiss();
                    startScan();
                }

            } else {
                // The database is already loaded, so the scan starts without any dialog.
                startScan();
            }
        }
        // Update checks happen only when firstStart is false, and checkForUpdate itself does
        // nothing once updateCanceled is set.
        if (!AppFlags.firstStart) {
            checkForUpdate();
        }

        if (!AppFlags.firstStart) {
            try {
                // is_rated defaults to false, so the prompt appears on each view creation without
                // first start until something stores true. Because the dialog is not cancelable,
                // the user must choose Yes or Later.
                boolean isRated = prefs.getBoolean("is_rated", false);
                if (!isRated) {
                    MaterialAlertDialogBuilder myDialog = new MaterialAlertDialogBuilder(requireContext());
                    myDialog.setIcon(R.drawable.baseline_star_half_24);
                    myDialog.setCancelable(false);
                    myDialog.setTitle("Rate Our App");
                    myDialog.setMessage("Would You Like To Share Our App Experience");
                    myDialog.setPositiveButton("Yes", new ReviewRequestListener(this));
                    myDialog.setNegativeButton("Later", new RateDialogOkListener(this));
                    myDialog.show();
                }

            } catch (Exception e) {
                // Any exception while building or showing the rating dialog is printed, and the
                // auto-start prompt below still runs.
                e.printStackTrace();
            }


            String manufacturer = "xiaomi";

            // The auto-start prompt is limited to one manufacturer, matched case-insensitively
            // against Build.MANUFACTURER. It is shown only while enable_auto_start is false.
            if (manufacturer.equalsIgnoreCase(Build.MANUFACTURER)) {

                boolean autostart = prefs.getBoolean("enable_auto_start", false);

                if (!autostart) {
                    MaterialAlertDialogBuilder myDialog = new MaterialAlertDialogBuilder(requireActivity());
                    myDialog.setMessage("Enable auto start feature to scan new apps & files");
                    myDialog.setPositiveButton("Enable now ", new AutoStartDialogListener(this)).setNegativeButton("not now", new AutoStartCancelListener(DEFAULT_STATE,this)).show();
                }
            }
        }

        try {
            if (!AppFlags.scanInProgress) {
                // The score text set above is parsed back to decide whether the donut becomes
                // clickable; only a score under 100 gets HomeCardClickListener. When no last scan
                // was stored, the text comes from the layout. If that text is not an integer,
                // NumberFormatException is caught below and the donut gets no listener.
                int percentage = Integer.parseInt(binding.scanTotalPercentage.getText().toString());
                if (percentage < 100) {
                    binding.donutView.setOnClickListener(new HomeCardClickListener(this ,0));

                }
            }
        }catch (Exception e){
            e.printStackTrace();

        }

        // Each card and button gets its own listener, built from an integer and this fragment. The
        // integer is passed through unchanged.
        binding.scanNow.setOnClickListener(new HomeScanCardListener(DEFAULT_STATE,this));


        binding.realtimeSecurity.setOnClickListener(new FragmentActionClickListener(0 ,this));

        binding.appLock.setOnClickListener(new NavClickListener(1,this));
        binding.safeFolder.setOnClickListener(new ScanClickListener(1,this));



        // The integer arguments given to the listeners on these lines are passed through
        // unchanged, like the ones above.
        binding.manageApps.setOnClickListener(new ActionClickListener(0,this));
        binding.enableButton.setOnClickListener(new HomeActionListener(2,this));
        binding.enableButton2.setOnClickListener(new ScanTypeClickListener(0,this));

        binding.enableButton3.setOnClickListener(new ClickDispatcher(1,this));


        // Only scans of other types are observed. That includes the QUICK scan from startScan,
        // which sets scanInProgress and scanType before this check. A first-run scan started
        // earlier in this method is therefore followed here in the same pass.
        if (AppFlags.scanInProgress) {
            if (AppFlags.scanType.equals("Auto scan") || AppFlags.scanType.equals("Realtime")) {
                // Background scans are not followed on this screen
            } else {
                try {
                    // A new observer is created for each view, bound to this fragment.
                    ScanProgressObserver progressObserver = new ScanProgressObserver(this);
                    // The observer is tied to this view's lifecycle, so it is removed when the
                    // view is destroyed and one is added each time the view is created.
                    viewModel.progress.observe(getViewLifecycleOwner(), progressObserver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Creates the shared update component on first use and registers a callback for its update
     * info, unless updateCanceled is already set.
     */
    public final void checkForUpdate() {
        // Once updateCanceled is true, this method does nothing. onActivityResult sets it to true
        // when the user cancels, so a canceled result stops further attempts.
        if (!AppFlags.updateCanceled) {

            // requireContext throws if the fragment is not attached, so callers must run while it
            // is attached, as onViewCreated and onActivityResult do.
            Context context = requireContext();
            UpdateComponent component;
            // Locking on the holder class makes the null check and the assignment one step, so
            // concurrent first calls still create only one UpdateComponent.
            synchronized (UpdateManagerHolder.class) {
                if (UpdateManagerHolder.instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    // The application context is preferred so the shared component is not tied to
                    // this fragment's activity. If that returns null, the fragment's own context
                    // is used instead.
                    ContextHolder contextHolder = new ContextHolder(applicationContext != null ? applicationContext : context);
                    UpdateManagerHolder.instance = new UpdateComponent(contextHolder);
                }
                component = UpdateManagerHolder.instance;
            }
            // The provider's value is cast to UpdateManager. The listener receives both this
            // fragment and that manager, so it can act on the update info with either.
            UpdateManager updateManager = (UpdateManager) component.managerProvider.get();
            updateManager.getUpdateInfo().addListener(new UpdateInfoListener(this, updateManager));

        }
    }
    /**
     * Builds a fresh single-section list on each call: one section named score, coloured
     * R.color.orange, whose amount is progress. With the cap at 100, a progress of 85 fills 85 of
     * 100 units. Values outside 0 to 100, such as a negative score, are passed on unchanged.
     */
    @SuppressLint("NonConstantResourceId")
    public final void setProgress(int progress){
        ArrayList<DonutSection> segments  = new ArrayList<>();
        segments.add(new DonutSection("score", ContextCompat.getColor(requireContext(), R.color.orange), progress));
        binding.donutView.setCap(100f);
        binding.donutView.submitData(segments);
    }

    /**
     * Only request code 2776 is handled; any other code just reaches the superclass. A cancel sets
     * updateCanceled, and a success only shows a toast. Any other result code shows a failure
     * toast and calls checkForUpdate again, which proceeds because updateCanceled is still false.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2776) {
            // Canceling blocks later checkForUpdate calls by setting updateCanceled.
            if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(requireContext(), "Update canceled ", Toast.LENGTH_LONG).show();
                AppFlags.updateCanceled=true;
            } else if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(requireContext(), "Update success!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(requireContext(), "Update Failed! ", Toast.LENGTH_LONG).show();
                checkForUpdate();
            }
        }
    }

    /**
     * Reloads firstStart from first_start, which defaults to true, marks the scan type QUICK and
     * builds a new FileScanner. The scan roots are gathered only when the new scanner's stopped
     * flag starts out false. The flag is then set true, and scanInProgress is raised before the
     * roots go to scanFiles.
     */
    public final void startScan() {

        AppFlags.firstStart = prefs.getBoolean("first_start", true);
        AppFlags.scanType = "QUICK";
        FileScanner scanner = new FileScanner(requireActivity(), requireContext(), true);

        if (!scanner.stopped) {
            scanner.stopped = true;
            AppFlags.scanInProgress = true;
            // A HashSet keeps each path once, so package entries that share a sourceDir add a
            // single file.
            Set<File> mFiles = new HashSet<>();
            PackageManager pm = requireActivity().getPackageManager();
            // sourceDir is the path of each application's package file, so every application the
            // package manager returns is queued for scanning.
            for (ApplicationInfo packageInfo : pm.getInstalledApplications(PackageManager.GET_META_DATA)) {
                mFiles.add(new File(packageInfo.sourceDir));
            }

            // Download and Documents are added even when they do not exist; only Downloads is
            // checked with exists first.
            File dir = new File(Environment.getExternalStorageDirectory() + "/Download/");
            mFiles.add(dir);
            dir = new File(Environment.getExternalStorageDirectory() + "/Downloads/");
            if (dir.exists()) {
                mFiles.add(dir);
            }
            dir = new File(Environment.getExternalStorageDirectory() + "/Documents/");
            mFiles.add(dir);
            // scanInProgress is already true by the time scanFiles is called, so the progress
            // check at the end of onViewCreated treats this scan as running.
            scanner.scanFiles(mFiles);
        }
    }


}
