/*
 * Dialog button handler that copies each selected safe-folder file into a fixed export folder on
 * external storage and asks the media scanner to index each copy. It reads the selection through
 * the action-mode callback's adapter. It keeps going past a file that fails, then ends the action
 * mode and shows one snackbar.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.ActionMode;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.security.aviro.Safe_Folder.PhotoActionModeCallback;
import com.security.aviro.Safe_Folder.Safe_folder;

import java.io.File;
import java.util.Iterator;

public final class ExportClickListener implements DialogInterface.OnClickListener {
    public final PhotoActionModeCallback adapter;

    public final ActionMode actionMode;

    public ExportClickListener(PhotoActionModeCallback adapter, ActionMode actionMode) {
        this.adapter = adapter;
        this.actionMode = actionMode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PhotoActionModeCallback callback = adapter;
        File dir = new File(
                Environment.getExternalStorageDirectory() + "/Aviro Exported/"
        );

        // mkdirs also creates any missing parent folders.
        if (!dir.exists()){
            dir.mkdirs();
        }

        Iterator<File> files = callback.adapter.selectedFiles.iterator();
        Fragment host = callback.adapter.fragment;
        // One flag covers the whole loop: a single failed file turns the final message into
        // "Export failed", while the other files are still copied.
        boolean failed = false;

        while (files.hasNext()) {
            File file = files.next();
            try {
                // The .png suffix is appended to the full name, so photo.jpg is exported as
                // photo.jpg.png.
                File exported = new File(dir, file.getName() + ".png");
                Safe_folder.copyFile(file.getAbsoluteFile(), exported);
                MediaScannerConnection.scanFile(host.requireContext(), new String[] {exported.toString()}, null,
                        new NoOpScanListener());
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            }
        }

        // Action mode ends; the snackbar tells whether every copy was made.
        this.actionMode.finish();
        Snackbar.make(host.requireView(), failed ? "Export failed" : "Exported Successfully", Snackbar.LENGTH_SHORT).show();
    }
}
