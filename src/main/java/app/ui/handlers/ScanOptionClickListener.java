/*
 * Click listener whose type decides what host and target are. Type 0 expects Home and the scan
 * bottom sheet, navigating to custom scan and then dismissing the sheet. Any other type expects
 * Detail_app_manager and the app's ApplicationInfo, and opens the system notification settings for
 * that app.
 */
package app.ui.handlers;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.security.aviro.Home;
import com.security.aviro.Manage_apps.Detail_app_manager;
import com.security.aviro.R;

import androidx.navigation.ActionOnlyNavDirections;
import app.util.AppUtils;

public final class ScanOptionClickListener implements View.OnClickListener {

    public final int type;
    public final Fragment host;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                Object obj = this.host;
                Object obj2 = this.target;
                Home home = (Home) obj;
                BottomSheetDialog dialog = (BottomSheetDialog) obj2;
                home.getClass();
                AppUtils.setHostGraph(new ActionOnlyNavDirections(R.id.action_home2_to_custom_scan2), home.requireActivity());
                // Custom scan leaves scanType null, so the sheet's dismiss listener does not
                // navigate a second time.
                dialog.dismiss();
                break;
            default:
                Object obj3 = this.host;
                Object obj4 = this.target;
                Detail_app_manager detail_app_manager = (Detail_app_manager) obj3;
                ApplicationInfo applicationInfo = (ApplicationInfo) obj4;
                detail_app_manager.getClass();
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.addFlags(268435456);
                // The package is also passed under the android.provider extra from API 26, so the
                // settings screen can find the app on both older and newer platform levels.
                intent.putExtra("app_package", detail_app_manager.packageName);
                intent.putExtra("app_uid", applicationInfo.uid);
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.putExtra("android.provider.extra.APP_PACKAGE", detail_app_manager.packageName);
                }
                detail_app_manager.startActivity(intent);
                break;
        }
    }

    /**
     * The constructor takes (host, target, type).
     */
    public ScanOptionClickListener(Fragment fragment, Object obj, int i) {
        this.type = i;
        this.host = fragment;
        this.target = obj;
    }

}
