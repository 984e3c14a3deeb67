/*
 * Long-press handler for a photo cell. The first long press starts an action mode driven by a new
 * PhotoActionModeCallback for that cell; later long presses, while the mode is active, only toggle
 * the cell's selection. It always returns true, so the long press is consumed and no click follows
 * it.
 */
package app.callbacks;

import android.view.View;

import com.security.aviro.Safe_Folder.PhotoActionModeCallback;
import com.security.aviro.Safe_Folder.Safe_folder;

public final class PhotoLongClickListener implements View.OnLongClickListener {

    public final Safe_folder.PhotoAdapter adapter;
    public final Safe_folder.PhotoAdapter.PhotoViewHolder holder;

    public PhotoLongClickListener(Safe_folder.PhotoAdapter adapter, Safe_folder.PhotoAdapter.PhotoViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        Safe_folder.PhotoAdapter fAdapter = adapter;

        if (!fAdapter.actionModeActive){
            PhotoActionModeCallback owner = new PhotoActionModeCallback(fAdapter, holder);
            fAdapter.fragment.requireActivity()
                    .startActionMode(owner);

        } else {
            fAdapter.toggleSelection(holder);
        }
        return true;
    }
}
