/*
 * Chooses between two jobs by kind and casts adapter, first and second to different types for
 * each: kind 0 keeps the app list's selection in step with a row checkbox, and any other kind
 * toggles one permission group's expansion. If kind and the argument types don't match, the cast
 * throws ClassCastException.
 */
package app.appmanager;

import android.view.View;

/** Click listener for the app checkbox (kind 0) and the permission group expand/collapse (other kinds). */
public final class RowClickListener implements View.OnClickListener {
    public final int kind;
    public final androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    public final Object first, second;
    public final int index;
    public RowClickListener(androidx.recyclerview.widget.RecyclerView.Adapter adapter, Object first, Object second, int index, int kind) {
        this.kind = kind; this.adapter = adapter; this.first = first; this.second = second; this.index = index;
    }
    @Override public void onClick(View v) {
        switch (kind) {
            case 0: {
                AppManagerFragment.AppListAdapter listAdapter = (AppManagerFragment.AppListAdapter) adapter;
                AppManagerFragment.AppListAdapter.AppViewHolder holder = (AppManagerFragment.AppListAdapter.AppViewHolder) this.first;
                AppEntry entry = (AppEntry) this.second;
                // The checkbox has already toggled itself by the time onClick runs, so this is the
                // new state.
                boolean isChecked = holder.binding.checkBox.isChecked();

                if (isChecked) {
                    entry.checked = true;
                    // Only the first check opens the action mode. That mode's onCreateActionMode
                    // clears the selection, which is why the package is added after this block.
                    if (!listAdapter.selectionMode) {
                        AppManagerFragment fragment = listAdapter.getFragment();
                        fragment.actionMode = fragment.requireActivity().startActionMode(listAdapter.actionModeCallback);
                    }
                    // The name is taken from apps at the bound index, not from entry.
                    listAdapter.selectedPackages.add(listAdapter.apps.get(index).packageName);
                } else {
                    entry.checked = false;
                    listAdapter.selectedPackages.remove(listAdapter.apps.get(index).packageName);
                }
                // Publishes the count as a string; for example, two checked rows post "2" to the
                // view model's observers.
                listAdapter.viewModel.setText(String.valueOf(listAdapter.selectedPackages.size()));
                break;
            }
            default: {
                PermissionAppsFragment.PermissionGroupAdapter adapter = (PermissionAppsFragment.PermissionGroupAdapter) this.adapter;
                PermissionGroup group = (PermissionGroup) first;
                PermissionAppsFragment.PermissionGroupAdapter.GroupViewHolder holder = (PermissionAppsFragment.PermissionGroupAdapter.GroupViewHolder) second;
                group.expanded = !group.expanded;
                // A rotation of 180 degrees points the arrow the other way while the group is
                // expanded, and 0 restores it.
                holder.binding.arrowForward.setRotation(group.expanded ? 180f : 0f);
                // Rebinds only the single row at index, so its children are shown or hidden
                // without refreshing the whole list.
                adapter.notifyItemRangeChanged(index, 1, null);
                break;
            }
        }
    }
}
