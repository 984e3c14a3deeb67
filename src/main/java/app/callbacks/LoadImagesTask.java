/*
 * Rebuilds the safe folder's photo list from its vault directory and shows the result. It clears
 * the fragment's shared images list, decodes each non-empty file into a bitmap, shrinks oversized
 * ones and sorts the items newest first. It then either shows the empty view or installs a new
 * PhotoAdapter on the photo list. It touches views directly, so it must run on the UI thread.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.security.aviro.Safe_Folder.Safe_folder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class LoadImagesTask implements Runnable {
    public final Safe_folder host;
    
    public LoadImagesTask(final Safe_folder host) {
        this.host = host;
    }

    @Override
    public void run() {
        ArrayList images = host.images;
        images.clear();
        // listFiles returns null when the directory is missing or can't be read; the list then
        // stays empty and the empty view is shown.
        File[] files = host.vaultDir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Zero-length files and files that don't decode as an image are skipped.
                if (file.length() <= 0) continue;

                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap thumbnailBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                if (thumbnailBitmap == null) continue;
                
                // If either side exceeds maxTextureSize, both sides are scaled to a tenth and
                // truncated, so 5000 by 3000 becomes 500 by 300.
                if (thumbnailBitmap.getHeight() > Safe_folder.maxTextureSize()
                        || thumbnailBitmap.getWidth() > Safe_folder.maxTextureSize()) {
                    thumbnailBitmap = Bitmap.createScaledBitmap(
                            thumbnailBitmap,
                            (int) (thumbnailBitmap.getWidth() * .1),
                            (int) (thumbnailBitmap.getHeight() * .1),
                            true
                    );
                }
                
                images.add(new ImageItem(file, thumbnailBitmap));
            }
            Collections.sort(images, new NewestFirstComparator());
        }

        if (images.isEmpty()) {
            host.binding.emptyView.setVisibility(View.VISIBLE);
            host.binding.photoList.setVisibility(View.GONE);
            host.binding.loadingView.setVisibility(View.GONE);
        } else {
            // The new adapter wraps the same images list and is stored on the fragment as well as
            // set on the list.
            Safe_folder.PhotoAdapter photoAdapter = host.photoAdapter = host.new PhotoAdapter(images);
            host.binding.photoList.setAdapter(photoAdapter);
            host.binding.emptyView.setVisibility(View.GONE);
            host.binding.loadingView.setVisibility(View.GONE);
            host.binding.photoList.setVisibility(View.VISIBLE);
            host.photoAdapter.notifyDataSetChanged();
        }
    }
}
