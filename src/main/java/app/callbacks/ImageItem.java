/*
 * Pairs a vault file with the bitmap decoded from it for display.
 */
package app.callbacks;

import android.graphics.Bitmap;

import java.io.File;

public final class ImageItem {
    public final Bitmap thumbnail;
    public final File file;

    public ImageItem(File file, Bitmap thumbnail) {
        this.file = file;
        this.thumbnail = thumbnail;
    }
}
