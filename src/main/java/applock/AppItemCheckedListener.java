/*
 * Handles the per-app lock switch in the app list. While the master app lock switch is on, it
 * records the new state on the AppEntry at the stored position and adds or removes that package
 * name in the fragment's locked list. While the master switch is off, it turns the row switch back
 * off and shows a snackbar.
 */
package applock;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.security.aviro.App_lock.App_lock;

import java.util.ArrayList;

import app.appmanager.AppEntry;
import app.util.AppUtils;

public final class AppItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final App_lock.AppListAdapter owner;
    public final int position;
    public final RecyclerView.ViewHolder holder;

    public AppItemCheckedListener(App_lock.AppListAdapter appListAdapter, int position, RecyclerView.ViewHolder holder) {
        this.owner = appListAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        App_lock.AppListAdapter adapter = this.owner;
        App_lock app_lock = adapter.appLock;
        if (app_lock.binding.switchMaterial.isChecked()) {
            ArrayList<String> arrayList = app_lock.lockedApps;
            AppEntry appEntry = adapter.items.get(this.position);
            appEntry.locked = isChecked;
            if (!isChecked) {
                // ArrayList.remove drops only the first matching occurrence, and add does not
                // check for duplicates.
                arrayList.remove(appEntry.packageName);
            } else {
                arrayList.add(appEntry.packageName);
            }
        } else {
            ((App_lock.AppListAdapter.AppViewHolder) holder).binding.lockSwitch.setChecked(false);
            AppUtils.showSnackbar(app_lock.requireView(), "Turn ON app lock");
        }
    }
}
