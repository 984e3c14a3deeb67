/*
 * Click handler for one app row: it reads the package name at its stored position, puts it in a
 * Bundle under "package_name" and navigates to the app detail destination through the enclosing
 * fragment's NavController.
 */
package app.appmanager;

import android.os.Bundle;
import android.view.View;

import com.security.aviro.R;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import java.util.HashMap;

public final class OpenAppDetailListener implements View.OnClickListener {
    public final int position;
    public final PermissionAppsFragment.AppListAdapter adapter;

    public OpenAppDetailListener(PermissionAppsFragment.AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The package is read when the row is tapped, not when the listener was built; requireView
        // below throws if the fragment's view is already gone.
        final String packageName = adapter.apps.get(position).packageName;

        HashMap<String, Object> map = new HashMap<>();
        map.put("package_name", packageName);

        PermissionAppsFragment fragment = adapter.fragment;

        NavController navController = Navigation.findNavController(fragment.requireView());

        Bundle bundle = new Bundle();

        if (map.containsKey("package_name")) {
            bundle.putString("package_name", (String) map.get("package_name"));
        }

        navController.navigate(R.id.action_manage_apps2_to_detail_app_manager, bundle, null);
    }
}
