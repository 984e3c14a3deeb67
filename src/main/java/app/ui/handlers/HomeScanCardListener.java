/*
 * Click listener for two fragments chosen by type. On Home it either reports that a scan is
 * already running or builds the scan-type bottom sheet, wiring its quick, full and custom cards
 * and a dismiss listener. For any other type on Fragment_permission it opens the system
 * usage-access settings. The sheet's choice travels through the static AppFlags.scanType: it is
 * reset here, set by the card listeners and read by ScanSheetDismissListener when the sheet
 * closes.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.security.aviro.Home;
import com.security.aviro.R;
import com.security.aviro.Start_up.Fragment_permission;

import listeners.ViewClickListener;
import app.util.AppUtils;
import androidx.viewbinding.ViewBindings;

public final class HomeScanCardListener implements View.OnClickListener {

    public final int type;
    public final Fragment host;

    @Override
    public final void onClick(View widget) {
        int i = this.type;
        Fragment host = this.host;
        switch (i) {
            case 0:
                Object obj = host;
                final Home home = (Home) obj;
                home.getClass();
                // A second sheet never opens while AppFlags.scanInProgress is set; the user gets a
                // toast instead.
                if (!AppFlags.scanInProgress) {
                    // Clearing scanType first means closing the sheet without picking a card does
                    // not navigate, since the dismiss listener treats null as no choice.
                    AppFlags.scanType = null;
                    // Inflated with no parent; the root is later cast to LinearLayout, so the
                    // layout's root must be one.
                    View layout = home.getLayoutInflater().inflate(R.layout.bottom_sheet_scan_type, null, false);
                    // Each required view is looked up in turn; the first missing one is reported
                    int id = R.id.appLockHomeSwitch;
                    MaterialTextView appLockSwitch = ViewBindings.findChildViewById(layout, R.id.appLockHomeSwitch);
                    if (appLockSwitch != null) {
                        id = R.id.auto_scan_heading;
                        TextView autoScanHeading = ViewBindings.findChildViewById(layout, R.id.auto_scan_heading);
                        if (autoScanHeading != null) {
                            id = R.id.autoScanHomeSwitch;
                            MaterialTextView autoScanSwitch = ViewBindings.findChildViewById(layout, R.id.autoScanHomeSwitch);
                            if (autoScanSwitch != null) {
                                id = R.id.custom_scan;
                                MaterialCardView customScan = ViewBindings.findChildViewById(layout, R.id.custom_scan);
                                if (customScan != null) {
                                    id = R.id.full_scan;
                                    MaterialCardView fullScan = ViewBindings.findChildViewById(layout, R.id.full_scan);
                                    if (fullScan != null) {
                                        id = R.id.imageView_5;
                                        ImageView imageView5 = ViewBindings.findChildViewById(layout, R.id.imageView_5);
                                        if (imageView5 != null) {
                                            id = R.id.imageView_7;
                                            ImageView imageView7 = ViewBindings.findChildViewById(layout, R.id.imageView_7);
                                            if (imageView7 != null) {
                                                id = R.id.imageView_8;
                                                ImageView imageView8 = ViewBindings.findChildViewById(layout, R.id.imageView_8);
                                                if (imageView8 != null) {
                                                    id = R.id.locateDeviceHomeSwitch;
                                                    MaterialTextView locateDeviceSwitch = ViewBindings.findChildViewById(layout, R.id.locateDeviceHomeSwitch);
                                                    if (locateDeviceSwitch != null) {
                                                        id = R.id.materialTextView14;
                                                        MaterialTextView textView14 = ViewBindings.findChildViewById(layout, R.id.materialTextView14);
                                                        if (textView14 != null) {
                                                            id = R.id.materialTextView16;
                                                            MaterialTextView textView16 = ViewBindings.findChildViewById(layout, R.id.materialTextView16);
                                                            if (textView16 != null) {
                                                                id = R.id.materialTextView17;
                                                                MaterialTextView textView17 = ViewBindings.findChildViewById(layout, R.id.materialTextView17);
                                                                if (textView17 != null) {
                                                                    id = R.id.quick_scan;
                                                                    MaterialCardView quickScan = ViewBindings.findChildViewById(layout, R.id.quick_scan);
                                                                    if (quickScan != null) {
                                                                        LinearLayout linearLayout2 = (LinearLayout) layout;
                                                                        // The dialog uses the fragment's context and takes
                                                                        // the inflated root as its content.
                                                                        final BottomSheetDialog dialog = new BottomSheetDialog(home.requireContext());
                                                                        dialog.setContentView(linearLayout2);
                                                                        // Quick scan goes to ViewClickListener with code 3,
                                                                        // full scan sets scanType to "FULL" and dismisses,
                                                                        // and custom scan navigates to custom scan and
                                                                        // dismisses.
                                                                        quickScan.setOnClickListener(new ViewClickListener(3, dialog));
                                                                        fullScan.setOnClickListener(new ScanTypeClickListener(1, dialog));
                                                                        customScan.setOnClickListener(new ScanOptionClickListener(home, dialog, 0));
                                                                        // This runs after every close, including swipe or
                                                                        // back, and navigates to the current scan screen
                                                                        // only when scanType was set.
                                                                        dialog.setOnDismissListener(new ScanSheetDismissListener(home));
                                                                        dialog.show();
                                                                        // Returning skips the toast below, which belongs
                                                                        // only to the scan-in-progress case.
                                                                        return;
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
                    // Reached only when a check fails; getResourceName turns the saved id into its
                    // resource name for the message.
                    throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(id)));
                }
                AppUtils.showToast(home.requireActivity(), true, AppFlags.scanType + "Scan running");
                break;
            default:
                Object obj2 = host;
                Fragment_permission fragment_permission = (Fragment_permission) obj2;
                // Opens the usage-access settings list by its platform action string, started from
                // the fragment's activity.
                Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                Activity activity = fragment_permission.requireActivity();
                activity.startActivity(intent);
                break;
        }
    }

    public HomeScanCardListener(int i, Fragment fragment) {
        this.type = i;
        this.host = fragment;
    }

}
