/*
 * Click listener whose type selects target and action: 0 navigates Home to the premium purchase
 * screen, 1 records a full-scan choice and closes the scan sheet, 2 shows an "App Usage" toast on
 * Detail_app_manager, and any other value enables the other scan-type view in ScanPanelViews and
 * disables the current one.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.security.aviro.Home;
import com.security.aviro.Manage_apps.Detail_app_manager;
import com.security.aviro.R;

import androidx.navigation.ActionOnlyNavDirections;
import databinding.ScanPanelViews;
import app.util.AppUtils;

public final class ScanTypeClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    public ScanTypeClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                Object obj = this.target;
                Home home = (Home) obj;
                home.getClass();
                AppUtils.setHostGraph(new ActionOnlyNavDirections(R.id.action_global_buy_premium), home.requireActivity());
                break;
            case 1:
                Object obj2 = this.target;
                BottomSheetDialog dialog = (BottomSheetDialog) obj2;
                // scanType is set before dismissing so the sheet's dismiss listener finds "FULL"
                // and navigates to the current scan screen.
                AppFlags.scanType = "FULL";
                dialog.dismiss();
                break;
            case 2:
                Object obj3 = this.target;
                Detail_app_manager detail_app_manager = (Detail_app_manager) obj3;
                Toast.makeText(detail_app_manager.requireContext(), "App Usage", Toast.LENGTH_SHORT).show();
                break;
            default:
                Object obj4 = this.target;
                ((ScanPanelViews) obj4).otherScanTypeView.setEnabled(true);
                ((ScanPanelViews) obj4).scanTypeView.setEnabled(false);
                break;
        }
    }
}
