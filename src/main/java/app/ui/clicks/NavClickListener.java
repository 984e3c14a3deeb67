/*
 * Dispatches clicks for several screens through one listener: the operation code given at
 * construction picks a branch, and each branch casts the held fragment to the screen type it
 * expects. Branches either navigate through AppUtils.setHostGraph, open a confirmation dialog
 * whose buttons are handled by other listeners, or open the system overlay-permission settings.
 * The operation and fragment must be paired correctly, because a mismatched pair fails with
 * ClassCastException at click time.
 */
package app.ui.clicks;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import ui.DialogDismissListener;
import androidx.navigation.ActionOnlyNavDirections;
import app.scan.DialogActionListener;
import app.scan.DismissDialogListener;
import app.ui.handlers.ActionHome2ToLockScreen;
import app.ui.handlers.PermissionDialogListener;
import app.util.AppUtils;

import com.security.aviro.Custom_scan.Custom_scan;
import com.security.aviro.Home;
import com.security.aviro.R;
import com.security.aviro.Security_scan.Current_Scan;
import com.security.aviro.Security_scan.Scan_details;
import com.security.aviro.Start_up.Fragment_permission;

/**
 * Click listener that handles navigation & permission-related clicks across multiple fragments.
 */
public final class NavClickListener implements View.OnClickListener {
    /**
     * Held for the listener's lifetime; every branch reads context or activity through require*
     * calls, so clicks must arrive while the fragment is attached.
     */
    public final Fragment fragment;
    public final int operation;

    public NavClickListener(int operation, Fragment fragment) {
        this.operation = operation;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (operation) {
            case 0:
                Custom_scan scan = (Custom_scan) fragment;
                scan.navigateUp();
                break;

            case 1:
                Home home = (Home) fragment;

                // True unless usage-stats access and overlay drawing are both granted, or the
                // manufacturer check and the stored preference flag both pass; the second clause
                // lets that device pass on the flag alone, even when the permission checks fail.
                boolean missingPermission = !(
                        (AppUtils.hasUsageStatsAccess(home.requireContext())
                                && Settings.canDrawOverlays(home.requireContext()))
                                || (Build.MANUFACTURER.equals("Xiaomi")
                                && home.prefs.getBoolean("xiaomi_overlay_once", false))
                );

                if (!missingPermission) {
                    // With access in place, navigation goes straight to the lock screen action
                    // tagged for_app_lock, and the break skips the dialog.
                    AppUtils.setHostGraph(new ActionHome2ToLockScreen("for_app_lock"), home.requireActivity());
                    break;
                }

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(home.requireContext());
                builder.setTitle("Allow permission");
                builder.setMessage("Allow the valid permission to use app lock ");
                // The dialog is the fallback when access is missing; the grant step is left to
                // PermissionDialogListener with code 0.
                builder.setPositiveButton("Allow now", new PermissionDialogListener(0, home));
                builder.setNegativeButton("Cancel", new DialogDismissListener(1));
                builder.show();
                break;

            case 2:
                Current_Scan currentScan = (Current_Scan) fragment;

                MaterialAlertDialogBuilder stopBuilder = new MaterialAlertDialogBuilder(currentScan.requireContext());
                stopBuilder.setTitle("Stop Scan");
                stopBuilder.setMessage("You want to stop scan");
                // Not cancelable, so back or an outside tap cannot close it; the user must choose
                // Stop Now or Cancel.
                stopBuilder.setCancelable(false);
                stopBuilder.setPositiveButton("Stop Now", new DialogActionListener(0, currentScan));
                stopBuilder.setNegativeButton("Cancel", new DismissDialogListener());
                stopBuilder.show();
                break;

            case 3:
                Scan_details details = (Scan_details) fragment;
                AppUtils.setHostGraph(new ActionOnlyNavDirections(R.id.action_global_buy_premium), details.requireActivity());
                break;

            // Any operation value outside 0 to 3, for example 4 or -1, lands here and expects a
            // Fragment_permission.
            default:
                Fragment_permission permFragment = (Fragment_permission) fragment;
                // The package: URI limits the settings screen to this app's own package name.
                Intent overlayIntent = new Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + permFragment.requireActivity().getPackageName())
                );
                permFragment.startActivity(overlayIntent);
                break;
        }
    }
}
