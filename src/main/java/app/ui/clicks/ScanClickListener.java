/*
 * Routes clicks from the custom scan, home, running scan and scan details screens by the flag
 * given at construction, casting the held fragment to the type each branch needs. The custom scan
 * branch copies the selection into shared AppFlags state and opens the scan screen only when
 * AppFlags reports that no scan is running. The other branches navigate, or open a store page and
 * record that the app was rated. A flag that does not match the fragment's type fails with
 * ClassCastException.
 */
package app.ui.clicks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.helpers.ContentUtils;
import androidx.navigation.ActionOnlyNavDirections;
import app.ui.handlers.ActionHome2ToLockScreen;
import app.ui.handlers.AppFlags;
import app.util.AppUtils;

import com.security.aviro.Custom_scan.Custom_scan;
import com.security.aviro.Home;
import com.security.aviro.R;
import com.security.aviro.Security_scan.Current_Scan;
import com.security.aviro.Security_scan.Scan_details;

import java.util.ArrayList;

public final class ScanClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int flag;

    public ScanClickListener(int flag, Fragment fragment) {
        this.flag = flag;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (flag) {

            // ------------------------------------------------------------
            // Start custom scan if files selected & no running scan
            // ------------------------------------------------------------
            case 0:
                Custom_scan scan = (Custom_scan) fragment;
                View target;
                String message;

                // An empty selection only shows a snackbar and leaves AppFlags untouched.
                if (scan.selectedFiles.isEmpty()) {
                    target = scan.requireView();
                    message = "No Files Selected";
                }
                else {
                    // A fresh list is filled before the running check, so the shared scannedFiles
                    // is replaced with this selection even when another scan blocks the start;
                    // later edits to selectedFiles do not reach the copy.
                    AppFlags.scannedFiles = new ArrayList<>();
                    AppFlags.scannedFiles.addAll(scan.selectedFiles);

                    if (!AppFlags.scanInProgress) {
                        AppFlags.scanType = "CUSTOM";
                        AppUtils.setHostGraph(new ActionOnlyNavDirections(R.id.action_custom_scan2_to_current_Scan), scan.requireActivity());
                        // Returning here skips the snackbar that the other two outcomes share.
                        return;
                    }

                    target = scan.requireView();
                    // Built from the type the running scan set, so CUSTOM gives "CUSTOM scan is
                    // running".
                    message = AppFlags.scanType + " scan is running";
                }

                AppUtils.showSnackbar(target, message);
                break;

            // ------------------------------------------------------------
            // Navigate with the safe folder argument
            // ------------------------------------------------------------
            case 1:
                Home home = (Home) fragment;
                AppUtils.setHostGraph(new ActionHome2ToLockScreen("for_safe_folder"), home.requireActivity());
                break;

            case 2:
                Current_Scan curr = (Current_Scan) fragment;
                ContentUtils.findNavController(curr.requireView()).navigateUp();
                break;

            // ------------------------------------------------------------
            // Rate app (Play Store)
            // ------------------------------------------------------------
            default:
                Scan_details details = (Scan_details) fragment;

                // The market URL prefix plus the package name is tried first; if no app can handle
                // that intent, the web URL prefix plus the package name is used instead.
                try {
                    Intent marketIntent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(details.requireActivity().getString(R.string.market_url)
                                    + details.requireActivity().getPackageName())
                    );
                    details.startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    Intent webIntent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(Uri.parse(details.requireActivity().getString(R.string.play_store_url))
                                    + details.requireActivity().getPackageName())
                    );
                    details.startActivity(webIntent);
                }

                // Set after either intent starts; if the fallback also throws, the exception
                // escapes and the flag stays unset.
                details.prefs.edit().putBoolean("is_rated", true).apply();
                break;
        }
    }
}
