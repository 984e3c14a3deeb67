/*
 * Opens the detail screen for the tapped row and passes its package name under package_name, the
 * key DetailAppManagerArgs.fromBundle requires.
 */
package app.appmanager;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.security.aviro.R;

import java.util.HashMap;

public final class OpenDetailListener implements View.OnClickListener {
    public final AppManagerFragment.AppListAdapter adapter;
    public final int position;
    public OpenDetailListener(AppManagerFragment.AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override public void onClick(View v) {
        // While rows are being checked for uninstall, a tap on a row does nothing instead of
        // leaving the list.
        if (adapter.selectionMode) return;
        // position was fixed when the row was bound, so it indexes apps as the list stood at that
        // time.
        String packageName = adapter.apps.get(position).packageName;
        HashMap<String, String> args = new HashMap<>();
        args.put("package_name", packageName);
        NavController navController = Navigation.findNavController(adapter.getFragment().requireView());
        Bundle bundle = new Bundle();
        if (args.containsKey("package_name")) {
            bundle.putString("package_name", args.get("package_name"));
        }
        navController.navigate(R.id.action_manage_apps2_to_detail_app_manager, bundle, null);
    }
}
