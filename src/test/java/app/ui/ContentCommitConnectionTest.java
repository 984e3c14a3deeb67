/*
 * Registers an image receive-content listener on an EditText, then commits a keyboard image
 * through ContentCommitConnection. The connection wraps a plain BaseInputConnection and uses a
 * ListenerAdapter for the same view. The commit must be reported as handled, and the listener's
 * payload must carry the image URI, the input-method source and the link URI from the
 * InputContentInfo.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** ContentCommitConnection with ListenerAdapter: content from the keyboard reaches the view. */
@RunWith(RobolectricTestRunner.class)
public class ContentCommitConnectionTest {
    @Test
    public void committedImageGoesToTheViewsReceiver() {
        EditText view = new EditText(RuntimeEnvironment.getApplication());
        List<ContentInfoCompat> received = new ArrayList<>();
        ViewCompat.setOnReceiveContentListener(view, new String[]{"image/*"}, (v, payload) -> {
            received.add(payload);
            // Returning null tells the framework that the listener consumed the whole payload, so
            // nothing is left over for default handling.
            return null;
        });
        Uri image = Uri.parse("content://keyboard/sticker.png");
        InputContentInfo info = new InputContentInfo(image, new ClipDescription("sticker", new String[]{"image/png"}),
                Uri.parse("https://example.com/sticker"));

        // Flags 0 and null options: the commit asks for no read-permission grant and passes no
        // extras.
        boolean handled = new ContentCommitConnection(new BaseInputConnection(view, true), new ListenerAdapter(view))
                .commitContent(info, 0, null);

        assertTrue(handled);
        assertEquals(image, received.get(0).getClip().getItemAt(0).getUri());
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, received.get(0).getSource());
        assertEquals(Uri.parse("https://example.com/sticker"), received.get(0).getLinkUri());
    }
}
