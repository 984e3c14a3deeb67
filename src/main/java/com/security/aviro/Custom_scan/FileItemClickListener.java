/*
 * Handles a tap on a row in the custom scan file list: plain files only show their name, while
 * folders are listed and, if they have entries, loaded as the new directory. The scan's
 * currentPath is changed before that check and put back whenever the folder is empty or cannot be
 * listed.
 */
package com.security.aviro.Custom_scan;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.appbar.MaterialToolbar;

import java.io.File;
import java.util.Objects;

public final class FileItemClickListener implements View.OnClickListener {
    public final Custom_scan.FileAdapter adapter;
    public final FileEntry fileEntry;
    public final File targetFile;

    public FileItemClickListener(Custom_scan.FileAdapter adapter, FileEntry fileEntry, File targetFile) {
        this.adapter = adapter;
        this.fileEntry = fileEntry;
        this.targetFile = targetFile;
    }

    @Override
    public final void onClick(View view) {
        if (!fileEntry.isDirectory) {
            // Show the name of a plain file
            Toast.makeText(adapter.customScan.requireContext(), targetFile.getName(), Toast.LENGTH_SHORT).show();
            return;
        }

        // Kept so currentPath can be restored if the directory is empty or cannot be read.
        String previousPath = adapter.customScan.currentPath;
        // The folder is located from this value, so a currentDir path of /a and a target absolute
        // path of /b give /a/b.
        adapter.customScan.currentPath = adapter.customScan.currentDir.getPath();

        // Try entering subdirectory
        try {
            File folder = new File(adapter.customScan.currentPath + targetFile.getAbsolutePath());
            File[] contents = folder.listFiles();
            // A null listing, from an unreadable or non-directory path, throws here and falls to
            // the catch, which restores currentPath.
            Objects.requireNonNull(contents);

            if (contents.length == 0) {
                Toast.makeText(adapter.customScan.requireContext(),
                        "Empty Folder",
                        Toast.LENGTH_SHORT).show();
                adapter.customScan.currentPath = previousPath;
                return;
            }

            // Set before loading; after a successful move, currentPath keeps currentDir's path as
            // it was before the load.
            adapter.customScan.inSubdirectory = true;
            adapter.customScan.loadDirectory(adapter.customScan.currentPath + targetFile.getAbsolutePath());
            ((MaterialToolbar) adapter.customScan.binding.toolbar).setTitle(targetFile.getName());

        } catch (Exception e) {
            e.printStackTrace();
            adapter.customScan.currentPath = previousPath;
            Toast.makeText(adapter.customScan.hostActivity,
                    "Unable to acess this file",
                    Toast.LENGTH_SHORT).show();
        }
    }

}
