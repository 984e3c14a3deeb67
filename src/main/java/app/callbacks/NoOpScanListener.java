/*
 * Media scanner completion listener whose callback does nothing with the path or URI.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class NoOpScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(final String sdFile, final Uri uri) { /* no-op */ }
}
