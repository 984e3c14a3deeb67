/*
 * Keeps the custom scan's selectedFiles list and scan button in step with one row's checkbox. A
 * checked file is added at once, and a checked folder is added only after its listing shows at
 * least one entry. An unchecked row is removed, and the button is hidden once nothing is selected.
 * Every path here is built as the scan's currentDir followed by the target's absolute path, so add
 * and remove use equal File objects.
 */
package com.security.aviro.Custom_scan;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.io.File;
import java.util.Objects;

public final class FileCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Custom_scan.FileAdapter adapter;
    public final FileEntry fileEntry;
    public final File targetFile;
    public final Custom_scan.FileAdapter.FileViewHolder viewHolder;

    public FileCheckListener(Custom_scan.FileAdapter adapter, FileEntry fileEntry,
                             File targetFile, Custom_scan.FileAdapter.FileViewHolder viewHolder) {
        this.adapter = adapter;
        this.fileEntry = fileEntry;
        this.targetFile = targetFile;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {

            if (!fileEntry.isDirectory) {
                // Single file
                ((MaterialButton) adapter.customScan.binding.scanButton).setVisibility(View.VISIBLE);
                adapter.customScan.selectedFiles.add(
                        new File(adapter.customScan.currentDir + targetFile.getAbsolutePath())
                );

            } else {
                // Folder check
                try {
                    File folder = new File(adapter.customScan.currentDir + targetFile.getAbsolutePath());
                    File[] contents = folder.listFiles();
                    // listFiles returns null when the path is not a readable directory; the
                    // resulting NullPointerException goes to the catch below, which unchecks the
                    // box.
                    Objects.requireNonNull(contents);

                    // An empty folder is not added; setChecked(false) calls this listener again
                    // with isChecked false, so the remove branch runs for a path that was never
                    // added and hides the button if nothing else is selected.
                    if (contents.length == 0) {
                        Toast.makeText(adapter.customScan.requireContext(),
                                "Empty Folder",
                                Toast.LENGTH_SHORT).show();

                        ((MaterialCheckBox) viewHolder.binding.checkBox).setChecked(false);
                    } else {
                        ((MaterialButton) adapter.customScan.binding.scanButton).setVisibility(View.VISIBLE);
                        adapter.customScan.selectedFiles.add(
                                new File(adapter.customScan.currentDir + targetFile.getAbsolutePath())
                        );
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ((MaterialCheckBox) viewHolder.binding.checkBox).setChecked(false);
                    Toast.makeText(adapter.customScan.hostActivity,
                            "Unable to acess this file",
                            Toast.LENGTH_SHORT).show();
                }
            }

        } else {
            // Unchecked - remove from list
            adapter.customScan.selectedFiles.remove(
                    new File(adapter.customScan.currentDir + targetFile.getAbsolutePath())
            );

            // Hiding only on empty keeps the button visible while any other file remains selected.
            if (adapter.customScan.selectedFiles.isEmpty()) {
                ((MaterialButton) adapter.customScan.binding.scanButton).setVisibility(View.GONE);
            }
        }
    }

}
