/*
 * Drives the contextual action bar over the threat list. It sets the adapter's inActionMode flag
 * and observes the shared view model's text for the mode, handles select-all and delete on the
 * adapter's selectedFiles, and undoes this setup when the mode ends. Deletion writes the remaining
 * paths back to the same saved_virus_list and last_scan_threats prefs that Scan_details prunes.
 */
package com.security.aviro.Security_scan;

import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleOwner;

import com.security.aviro.R;

import java.io.File;

import app.data.MultiCallback;

public final class ThreatActionModeCallback implements ActionMode.Callback {
    public final Threat_list.ThreatAdapter adapter;

    public ThreatActionModeCallback(Threat_list.ThreatAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public final boolean onCreateActionMode(final ActionMode mode, Menu menu) {
        mode.getMenuInflater()
                .inflate(R.menu.contextual_for_threat, menu);

        return true;
    }

    @Override
    public final boolean onPrepareActionMode(final ActionMode mode, Menu menu) {
        // inActionMode stays true until onDestroyActionMode resets it.
        adapter.inActionMode = true;
        // One title observer per mode, however often it is prepared
        adapter.viewModel.text.removeObservers((LifecycleOwner) adapter.threatList.requireContext());
        adapter.viewModel.text.observe(
            (LifecycleOwner) adapter.threatList.requireContext(),
                new MultiCallback(5, mode)
        );
        return true;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_select_all:
                // Select-all toggles: with three files all selected it clears them, otherwise it
                // replaces the selection with every file. The new count is then published through
                // viewModel.setText.
                if (adapter.selectedFiles.size() == adapter.files.size()) {
                    adapter.selectedFiles.clear();
                } else {
                    adapter.selectedFiles.clear();
                    adapter.selectedFiles.addAll(adapter.files);
                }
                adapter.allSelected = !adapter.selectedFiles.isEmpty();

                adapter.viewModel.setText(String.valueOf(adapter.selectedFiles.size()));

                break;
            case R.id.menu_delete:
                // Entries leave savedThreats by absolute path string and leave files by File
                // equality, unless the file is still there after the delete. The pref is then
                // rebuilt from what remains.
                for (File file : adapter.selectedFiles) {
                    // A file that failed to delete but no longer exists still counts as removed;
                    // only a file still present stays in both lists.
                    if (!file.delete() && file.exists()) {
                        continue;
                    }
                    adapter.threatList.savedThreats.remove(file.getAbsolutePath());
                    adapter.files.remove(file);
                }

                String stringToStore = TextUtils.join(",", adapter.threatList.savedThreats).replaceFirst("^,", "");
                adapter.threatList.prefs.edit().putString("saved_virus_list", stringToStore).apply();
                adapter.threatList.prefs.edit().putInt("last_scan_threats", adapter.threatList.savedThreats.size()).apply();
                // finish ends the mode, which runs onDestroyActionMode and clears the selection.
                mode.finish();
                break;
            default:
                // Other items return early without refreshing rows or the empty state.
                return true;
        }


        adapter.notifyDataSetChanged();
        adapter.threatList.updateEmptyState();
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        // Undoes onPrepareActionMode's setup and empties the selection so that every row redraws
        // unchecked.
        adapter.inActionMode = false;
        adapter.viewModel.text.removeObservers((LifecycleOwner) adapter.threatList.requireContext());
        adapter.selectedFiles.clear();
        adapter.notifyDataSetChanged();
    }
}
