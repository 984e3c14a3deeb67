/*
 * Shows facts about one installed package named in the navigation arguments: label, icon, version,
 * install and last-update dates, installer source and APK size. With usage access it also shows
 * last use, foreground time and usage share over the past day. onViewCreated gathers all of this
 * through PackageManager and UsageStatsManager and writes it into the view binding. It then
 * attaches the action listeners and registers the activity-result launcher kept in
 * permissionLauncher. A package that cannot be found pops the back stack before anything is shown.
 * binding is valid only between onCreateView and onDestroyView.
 */
package com.security.aviro.Manage_apps;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.security.aviro.Activity.Host_Activity;
import com.security.aviro.R;
import com.security.aviro.databinding.DetailAppManagerBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.appmanager.ActionClickListener;
import app.appmanager.DetailAppManagerArgs;
import app.appmanager.SettingsClickListener;
import app.appmanager.UninstallClickListener;
import app.clicks.FragmentClickListener;
import app.scheduling.LauncherResultCallback;
import ui.ViewClickDispatcher;
import app.ui.handlers.DismissDialogListener;
import app.ui.handlers.PermissionDialogListener;
import app.ui.handlers.ScanOptionClickListener;
import app.ui.handlers.ScanTypeClickListener;
import app.util.AppUtils;

public class Detail_app_manager extends Fragment {


    public Host_Activity hostActivity;
    public DetailAppManagerBinding binding;
    public String packageName;
    public ActivityResultLauncher<Intent> permissionLauncher;
    public PackageManager packageManager;

    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = DetailAppManagerBinding.inflate(inflater, container, false);
        CoordinatorLayout coordinatorLayout = binding.getRoot();
        hostActivity = ((Host_Activity) requireActivity());

        return coordinatorLayout;

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped here so the fragment holds no views once they are destroyed.
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        packageName = DetailAppManagerArgs.fromBundle(getArguments()).getPackageName();
        packageManager = requireContext().getPackageManager();
        AppUtils.bindToolbarNavigation(binding.toolbar, requireView());
        ApplicationInfo applicationInfo = null;
        try {
            // A package that is no longer installed has nothing to show, so the screen closes as it
            // does after an uninstall.
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            NavHostFragment.findNavController(this).popBackStack();
            return;
        }

        // applicationInfo is non-null at this point because the catch above returns, so this
        // always takes the package name from it.
        packageName = (applicationInfo != null) ? applicationInfo.packageName : null;
        long installTime = 0;

        // On failure installTime stays 0, and the install date shown below becomes the date of
        // epoch time zero.
        try {
            installTime = requireContext().getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        File file = new File(applicationInfo.publicSourceDir);
        File file2 = new File(applicationInfo.sourceDir);

        // File.length returns 0 for a path that does not exist, so such a file adds nothing to
        // totalSize.
        long pubSourceSize = file.length();
        long srcSize = file2.length();

        // An app's public APK is normally its APK itself, which is then counted once.
        long totalSize = file.equals(file2) ? srcSize : pubSourceSize + srcSize;

        binding.appName.setText(String.valueOf(packageManager.getApplicationLabel(applicationInfo)));
        binding.packageName1.setText(packageName);
        binding.appIcon.setImageDrawable(packageManager.getApplicationIcon(applicationInfo));

        // The uninstall button is disabled when the shown package is this app itself.
        if (packageName.equals(requireActivity().getPackageName()))
            binding.uninstallApp.setEnabled(false);

        try {
            binding.version.setText(String.valueOf(packageManager.getPackageInfo(packageName, 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Without usage access, the three usage fields read "null" and a dialog asks for the
        // permission. setCancelable(false) means only its two buttons close that dialog.
        if (!AppUtils.hasUsageStatsAccess(requireContext())) {

            binding.lastUsed.setText("null");
            binding.foregroundTime.setText("null");
            binding.appUsuage.setText("null");
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireContext());
            dialogBuilder.setTitle("Allow usage permission");
            dialogBuilder.setMessage("for battery usage or usage time \nallow usage permission");
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton("Allow", new app.ui.handlers.SettingsClickListener(1, this));
            dialogBuilder.setNegativeButton("Cancel", new DismissDialogListener(1));
            dialogBuilder.show();
        } else {

            // SimpleDateFormat prints the full year for any year-letter count other than 2. So
            // "yyy" gives 2023.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyy");

            // Asks for daily buckets covering the last 86,400,000 ms, that is 24 hours. The list
            // can hold entries for many packages, and the loop filters them.
            List<UsageStats> totalList = ((UsageStatsManager) requireActivity().getSystemService(Context.USAGE_STATS_SERVICE)).queryUsageStats(UsageStatsManager.INTERVAL_DAILY, System.currentTimeMillis() - 86_400_000,
                    System.currentTimeMillis());

            // A package can appear in more than one bucket. Every match rewrites the same fields,
            // so the last matching bucket in list order is what stays on screen.
            for (UsageStats stats : totalList
            ) {

                if (stats.getPackageName().equals(packageName)) {

                    // Sum of foreground time across every entry in the list, used as the
                    // denominator of the usage share below.
                    long totalTime = totalList.stream().map(UsageStats::getTotalTimeInForeground).mapToLong(Long::longValue).sum();
                    binding.lastUsed.setText(simpleDateFormat.format(new Date(stats.getLastTimeUsed())));

                    // Format the foreground time as "Xh Ym Zs", leaving out zero hours
                    long foregroundMillis = stats.getTotalTimeInForeground();
                    if (foregroundMillis < 0) {
                        throw new IllegalArgumentException("Duration must be greater than zero!");
                    }
                    // Example: 3,725,000 ms gives 1 hour, a remainder of 125,000 ms, 2 minutes and
                    // 5 seconds, shown as "1h 2m 5s". 65,000 ms shows "1m 5s", and 42,000 ms shows
                    // "42s".
                    long hours = TimeUnit.MILLISECONDS.toHours(foregroundMillis);
                    long remainder = foregroundMillis - TimeUnit.HOURS.toMillis(hours);
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(remainder);
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(remainder - TimeUnit.MINUTES.toMillis(minutes));
                    String foregroundText;
                    if (hours == 0 && minutes == 0) {
                        foregroundText = seconds + "s";
                    } else {
                        StringBuilder builder = new StringBuilder();
                        if (hours != 0) {
                            builder.append(hours);
                            builder.append("h ");
                        }
                        foregroundText = builder.append(minutes).append("m ").append(seconds).append("s").toString();
                    }
                    binding.foregroundTime.setText(foregroundText);

                    // Multiplying before dividing keeps whole percents in long arithmetic. For
                    // example, 1,800,000 ms of a 7,200,000 ms total gives 25, shown as "25%".
                    binding.appUsuage.setText(((int) (stats.getTotalTimeInForeground() * 100 / totalTime)) + "%");

                    // A lastTimeUsed of 0 is treated as no recorded use, so all three fields go
                    // back to "null".
                    if (binding.lastUsed.getText().toString().isEmpty() || stats.getLastTimeUsed() == 0) {
                        binding.lastUsed.setText("null");
                        binding.foregroundTime.setText("null");
                        binding.appUsuage.setText("null");
                    }

                }

            }

        }

        // Last update is the modification time of the base APK file, while the install date uses
        // the firstInstallTime read earlier.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String date = simpleDateFormat.format(new Date(new File(applicationInfo.sourceDir).lastModified()));
        binding.lastUpdated.setText(date);

        binding.installDate.setText(simpleDateFormat.format(new Date(installTime)));

        // Only these two installer names count as Google Play. Any other installer, and a null
        // one, shows "Manual".
        binding.source.setText(new ArrayList<String>(Arrays.asList("com.android.vending", "com.google.android.feedback")).contains(requireContext().getPackageManager().getInstallerPackageName(packageName)) ? "Google Play" : "Manual");

        String sizeText;
        // Picks the unit by powers of 1024. For example, 1,536 bytes passes 1.5 to the KiB format,
        // and 5,242,880 bytes passes 5.0 to the MiB format. Under 1,024 bytes the raw count is
        // passed as a double.
        if (totalSize < 1024) {
            sizeText = String.format(requireContext().getString(R.string.app_size_b), (double) totalSize);
        } else {
            double size = totalSize;
            if (size < Math.pow(1024, 2)) {
                sizeText = String.format(requireContext().getString(R.string.app_size_kib), totalSize / 1024.0);
            } else if (size < Math.pow(1024, 3)) {
                sizeText = String.format(requireContext().getString(R.string.app_size_mib), size / Math.pow(1024, 2));
            } else {
                sizeText = String.format(requireContext().getString(R.string.app_size_gib), size / Math.pow(1024, 3));
            }
        }
        binding.packageSize.setText(sizeText);

        binding.appUsuage.setOnClickListener(new ScanTypeClickListener(2, this));
        binding.notificationSetting.setOnClickListener(new ScanOptionClickListener(this, applicationInfo, 1));
        binding.viewOnPlaystore.setOnClickListener(new FragmentClickListener(1, this));
        binding.shareAndExport.setOnClickListener(new ActionClickListener(this, 0, applicationInfo));
        binding.moreInfo.setOnClickListener(new SettingsClickListener(0, this));

        binding.launch.setOnClickListener(new ViewClickDispatcher(2, this));
        binding.uninstallApp.setOnClickListener(new UninstallClickListener(this));

        ActivityResultContracts.StartActivityForResult uninstallAppContract = new ActivityResultContracts.StartActivityForResult();

        // registerForActivityResult must run before the fragment is started, and onViewCreated
        // still comes before that. Results are delivered to LauncherResultCallback, which holds
        // this fragment.
        permissionLauncher = registerForActivityResult(uninstallAppContract, new LauncherResultCallback(this));

    }


}
