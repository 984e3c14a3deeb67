/*
 * Shows a running scan and can also start one. onCreateView binds the required views by hand.
 * onViewCreated loads a native ad unless the rating has been shown, wires the stop and background
 * buttons, and then starts a scan or reattaches to one already running. If a scan is already in
 * progress, it only attaches the progress observer. Progress comes through the activity-scoped
 * ScanViewModel to a ProgressObserver, which can call showProgressSegment to draw the donut.
 * onDestroy releases the ad and drops the binding.
 */
package com.security.aviro.Security_scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.futured.donut.DonutProgressView;

import app.ui.ListenerAdapter;
import app.ui.clicks.NavClickListener;
import app.ui.clicks.ScanClickListener;
import databinding.CurrentScanBinding;
import observers.ProgressObserver;
import app.scan.FileScanner;
import app.scan.ScanViewModel;
import app.ui.handlers.AppFlags;
import app.util.AppUtils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.cw;
import com.google.android.gms.internal.ads.ht;
import com.google.android.gms.internal.ads.o20;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.security.aviro.R;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import m3.a3_2;
import m3.b3_2;
import m3.g0_2;
import m3.j_2;
import m3.n_2;

import app.futured.donut.DonutSection;
import androidx.viewbinding.ViewBindings;

public class Current_Scan extends Fragment {


    public ScanViewModel viewModel;
    public CurrentScanBinding binding;



    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager attaches the
        // returned view itself.
        View root = inflater.inflate(R.layout.fragment_current_scan, container, false);
        // every required view must be present, otherwise the id of the missing one is reported
        int missingId;
        // missingId is set before each lookup, so a break leaves it holding the id of the first
        // absent view. The success path returns from inside the block, so the code after the block
        // only runs on failure.
        bind:
        {
            missingId = R.id.current_file_scanning_path;
            MaterialTextView currentFileScanningPath = ViewBindings.findChildViewById(root, missingId);
            if (currentFileScanningPath == null) {
                break bind;
            }
            missingId = R.id.doinbackground;
            MaterialButton doInBackground = ViewBindings.findChildViewById(root, missingId);
            if (doInBackground == null) {
                break bind;
            }
            missingId = R.id.donut_view;
            DonutProgressView donutView = ViewBindings.findChildViewById(root, missingId);
            if (donutView == null) {
                break bind;
            }
            missingId = R.id.files_scanned;
            MaterialTextView filesScanned = ViewBindings.findChildViewById(root, missingId);
            if (filesScanned == null) {
                break bind;
            }
            // The two guidelines are only checked for presence; they are not passed to the
            // binding.
            missingId = R.id.guideline20;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.guideline21;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(root, missingId);
            if (linearLayout4 == null) {
                break bind;
            }
            missingId = R.id.materialCardView9;
            MaterialCardView materialCardView9 = ViewBindings.findChildViewById(root, missingId);
            if (materialCardView9 == null) {
                break bind;
            }
            missingId = R.id.my_template;
            TemplateView myTemplate = ViewBindings.findChildViewById(root, missingId);
            if (myTemplate == null) {
                break bind;
            }
            missingId = R.id.scan_percentage;
            MaterialTextView scanPercentage = ViewBindings.findChildViewById(root, missingId);
            if (scanPercentage == null) {
                break bind;
            }
            missingId = R.id.stop_scan;
            MaterialButton stopScan = ViewBindings.findChildViewById(root, missingId);
            if (stopScan == null) {
                break bind;
            }
            missingId = R.id.threats_found;
            MaterialTextView threatsFound = ViewBindings.findChildViewById(root, missingId);
            if (threatsFound == null) {
                break bind;
            }
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(root, missingId);
            if (toolbar == null) {
                break bind;
            }
            missingId = R.id.view;
            View divider = ViewBindings.findChildViewById(root, missingId);
            if (divider == null) {
                break bind;
            }
            // The root is cast to ConstraintLayout, so the layout's root element must be one, or a
            // ClassCastException is thrown here.
            binding = new CurrentScanBinding((ConstraintLayout) root, currentFileScanningPath, doInBackground,
                    donutView, filesScanned, linearLayout4, materialCardView9, myTemplate, scanPercentage,
                    stopScan, threatsFound, toolbar, divider);
            // The ViewModel is scoped to the activity, so its progress data outlives this
            // fragment's view. A recreated screen can therefore pick up a scan that is already
            // running.
            viewModel = new ViewModelProvider(requireActivity()).get(ScanViewModel.class);
            return binding.rootView;
        }
        // The resource name, not the raw number, goes into the exception message, so a missing
        // view can be identified.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    /**
     * The ad template is only touched under the same ratingShown condition that loaded an ad in
     * onViewCreated.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(!AppFlags.ratingShown) {
            try {
                ((TemplateView) binding.myTemplate).r.a();
            } catch (Exception e) {
                // A failure while releasing the ad is only printed, so destruction always goes on
                // to clear the binding.
                e.printStackTrace();
            }
        }

        // Every method here that touches views goes through binding, so none of them,
        // showProgressSegment included, may run after this point.
        binding= null;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The toolbar's navigation is bound to this fragment's view.
        AppUtils.bindToolbarNavigation((MaterialToolbar) binding.toolbar,requireView());

        // Any failure in building or requesting the ad is caught below, so the scan screen works
        // without an ad.
        if(!AppFlags.ratingShown) {
            try {
                Context ai = requireContext();
                String admob_native_id = getString(R.string.native_notification);
                n_2 clientFactory = m3.p_2.f.b;
                // The loader builder is created for the native ad unit id read from string
                // resources.
                g0_2 adLoaderBuilder = (g0_2) new j_2(clientFactory, ai, admob_native_id, new ht()).d(ai, false);
                // The ListenerAdapter holds this fragment and is registered as the listener for
                // the loaded ad.
                ListenerAdapter listener = new ListenerAdapter(Current_Scan.this);
                try {
                    adLoaderBuilder.B3(new cw(listener));
                } catch (RemoteException e) {
                    // A failed listener registration is only logged, and loading continues.
                    o20.h("Failed to add google native ad listener", e);
                }
                f3.d_2 adLoader;
                try {
                    adLoader = new f3.d_2(ai, adLoaderBuilder.d());
                } catch (RemoteException e) {
                    o20.e("Failed to build AdLoader.", e);
                    // On failure, a loader is still built from a fresh a3_2, so adLoader is always
                    // assigned before the request below.
                    adLoader = new f3.d_2(ai, new a3_2(new b3_2()));
                }
                adLoader.a(new f3.e_2(new f3.e_2.a_2()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        //stopscanning
        ((MaterialButton) binding.stopScan).setOnClickListener(new NavClickListener(2,Current_Scan.this));
        //doin_background
        binding.doInBackground.setOnClickListener(new ScanClickListener(2, Current_Scan.this));


        // A new scan only starts when none is marked in progress; otherwise the else branch just
        // observes.
        if(!AppFlags.scanInProgress) {
            //Scan

            FileScanner fileScanner = new FileScanner(requireActivity(), requireContext(),true);
            // If the freshly built scanner already reports stopped, the method returns without
            // scanning or observing progress.
            if(fileScanner.stopped) {
                return;
            }
            fileScanner.stopped = true;
            // The scanner state and the shared flag are set before targets are collected, so a
            // reentrant call or an alarm sees the scan as running.
            AppFlags.scanInProgress = true;


            Set<File> files = new HashSet<>();

            // The scan type string is mapped to an index. String.valueOf turns a null type into
            // "null" rather than throwing. Any unmatched value, such as "Auto scan", stays -1,
            // matches no case below and gives an empty target set.
            int defaultValue = -1;

            switch (String.valueOf(AppFlags.scanType)){
                case "FULL":
                    defaultValue = 0;
                    break;
                case "QUICK":
                    defaultValue = 1;
                    break;
                case "CUSTOM":
                    defaultValue = 2;
                    break;
            }
            switch (defaultValue) {
                // A full scan covers the system directory, the APK of every installed app, and the
                // root of external storage.
                case 0:
                    files.add(Environment.getRootDirectory());
                    PackageManager packageManager = requireActivity().getPackageManager();
                    List<ApplicationInfo> apps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
                    for (ApplicationInfo packageInfo : apps) {
                        files.add(new File(packageInfo.sourceDir));
                    }
                    File root = new File(Environment.getExternalStorageDirectory() + "/");
                    files.add(root);
                    break;
                // A quick scan covers every installed APK plus the Download and Documents folders.
                // Downloads is only added if it exists; the other two are added without a check.
                case 1:
                    PackageManager packageManew = requireActivity().getPackageManager();
                    List<ApplicationInfo> installed_apps = packageManew.getInstalledApplications(PackageManager.GET_META_DATA);
                    for (ApplicationInfo packageInfo : installed_apps) {
                        files.add(new File(packageInfo.sourceDir));
                    }
                    File sdcard = new File(Environment.getExternalStorageDirectory() + "/Download/");
                    files.add(sdcard);
                    File final_sdcard = new File(Environment.getExternalStorageDirectory() + "/Downloads/");
                    if(final_sdcard.exists()) {
                        files.add(final_sdcard);
                    }

                    File final_sdcard_2 = new File(Environment.getExternalStorageDirectory() + "/Documents/");
                    files.add(final_sdcard_2);
                    break;
                case 2:
                    // A custom scan takes the list prepared in AppFlags.scannedFiles. The list is
                    // then cleared, so the next custom scan cannot reuse it.
                    if(AppFlags.scannedFiles != null) {
                        files.addAll(AppFlags.scannedFiles);
                    }
                    AppFlags.scannedFiles = null;
                    break;
            }

            // The screen is held on from just before the scan starts, for as long as this
            // activity's window is shown.
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            fileScanner.scanFiles(files);

            try {
                // The observer is bound to the fragment view's lifecycle, so it goes with the view.
                viewModel.progress.observe(getViewLifecycleOwner(),new ProgressObserver(Current_Scan.this));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                // When a scan is already running, only the observer is attached, so this new view
                // shows the progress of that scan.
                viewModel.progress.observe(getViewLifecycleOwner(),new ProgressObserver(Current_Scan.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The donut is redrawn as a single section whose value is percent. With the cap at 100, a call
     * with 40 fills 40% of the ring. Each call replaces the previous section list rather than
     * adding to it.
     */
    public final void showProgressSegment(int percent) {

        ArrayList<DonutSection> segments = new ArrayList<>();

        DonutSection segment = new DonutSection("progress", ContextCompat.getColor(requireContext(), R.color.card_background_color), percent);
        segments.add(segment);

        ((DonutProgressView) binding.donutView).setCap(100f);
        ((DonutProgressView) binding.donutView).submitData(segments);
    }


}
