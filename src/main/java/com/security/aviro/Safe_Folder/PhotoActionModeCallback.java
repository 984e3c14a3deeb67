/*
 * Drives the contextual action bar for picking vault photos and works directly on the adapter's
 * shared state: its selected file list, its three flags and its count view model. The first
 * prepare marks the long-pressed holder as selected and ties the bar title to the count. Menu
 * actions delete, select all or export, and ending the mode clears the selection and flags so the
 * next long press starts fresh.
 */
package com.security.aviro.Safe_Folder;

import android.annotation.SuppressLint;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.security.aviro.R;

import java.io.File;

import app.ui.handlers.AutoStartCancelListener;
import app.callbacks.CallbackAdapter;
import app.callbacks.ExportClickListener;
import app.callbacks.ImageItem;

public final class PhotoActionModeCallback implements ActionMode.Callback {
    public final Safe_folder.PhotoAdapter adapter;
    public final Safe_folder.PhotoAdapter.PhotoViewHolder holder;

    public PhotoActionModeCallback(Safe_folder.PhotoAdapter adapter, Safe_folder.PhotoAdapter.PhotoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.contextual_photo_vault, menu);
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete:
                // Items are matched by File.equals, so every grid entry for a selected file is
                // removed before that file is deleted from storage. Finishing the mode afterwards
                // runs onDestroyActionMode, which empties selectedFiles.
                for (File file : this.adapter.selectedFiles) {
                    this.adapter.items.removeIf(image -> image.file.equals(file));
                    file.delete();
                }
                adapter.notifyDataSetChanged();
                adapter.fragment.postUiUpdate();
                mode.finish();
                break;

            case R.id.menu_select_all:
                // If every item is already selected, the list is left as is. Otherwise it is
                // rebuilt from scratch so no file appears twice: for example, 2 of 5 selected
                // becomes all 5, and the count reads 5.
                if (this.adapter.selectedFiles.size() != this.adapter.items.size()) {
                    this.adapter.selectAllActive = true;
                    this.adapter.selectedFiles.clear();
                    for (ImageItem item1 : this.adapter.items) {
                        this.adapter.selectedFiles.add(item1.file);
                    }
                }
                this.adapter.viewModel.setText(String.valueOf(this.adapter.selectedFiles.size()));
                adapter.notifyDataSetChanged();
                break;

            case R.id.export_to_gallery:
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.adapter.fragment.requireContext());
                builder.setMessage("Export images to gallery");
                // Nothing is exported until a dialog button is pressed; both listeners receive the
                // action mode.
                builder.setPositiveButton("Yes", new ExportClickListener(this,mode));
                builder.setNegativeButton( "Cancel", new AutoStartCancelListener(1, mode));
                builder.show();
                break;
        }
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        this.adapter.actionModeActive = false;
        this.adapter.selectAllActive = false;
        this.adapter.selectionInitialized = false;
        this.adapter.selectedFiles.clear();
        // Removing by owner detaches every observer that owner placed on the count, including the
        // title observer from onPrepareActionMode. The casts require the fragment's context to be
        // a LifecycleOwner.
        this.adapter.viewModel.text.removeObservers((LifecycleOwner) this.adapter.fragment.requireContext());
        adapter.notifyDataSetChanged();
    }
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        this.adapter.actionModeActive = true;
        // Prepare can run more than once for the same mode, so this flag lets the long-pressed
        // item toggle only the first time.
        if (!this.adapter.selectionInitialized) {
            this.adapter.toggleSelection(holder);
        }
        this.adapter.selectionInitialized = true;

        // One title observer per mode, however often it is prepared
        this.adapter.viewModel.text.removeObservers((LifecycleOwner) this.adapter.fragment.requireContext());
        this.adapter.viewModel.text.observe((LifecycleOwner) this.adapter.fragment.requireContext(), new CallbackAdapter(mode));

        return true;
    }


}
