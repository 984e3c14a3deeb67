/*
 * Dismiss handler for the scan-type sheet shown from Home: it navigates to the current scan screen
 * only when AppFlags.scanType is non-null, and a null type ends the call without navigating.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.security.aviro.Home;
import com.security.aviro.R;

import androidx.navigation.ActionOnlyNavDirections;
import app.util.AppUtils;

public final class ScanSheetDismissListener implements DialogInterface.OnDismissListener {

    public final Home home;

    public ScanSheetDismissListener(Home home) {
        this.home = home;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Home home = this.home;
        home.getClass();
        String type = AppFlags.scanType;
        if (type == null) return;
        AppUtils.setHostGraph(new ActionOnlyNavDirections(R.id.action_home2_to_current_Scan), home.requireActivity());
    }

}
