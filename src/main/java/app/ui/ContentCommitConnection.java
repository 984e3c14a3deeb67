package app.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

/**
 * Content committed by the input method goes to the listener first. The wrapped connection sees it
 * only when the listener returns false.
 */
public final class ContentCommitConnection extends InputConnectionWrapper {

    public final g_2 listener;

    public ContentCommitConnection(InputConnection inputConnection, ListenerAdapter contentCommitCallback) {
        // Passing false makes the wrapper immutable, so the wrapped connection cannot be swapped
        // later.
        super(inputConnection, false);
        this.listener = contentCommitCallback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // The content info is only wrapped on API 25 and above.
        l_2 contentInfo;
        if (inputContentInfo == null) {
            contentInfo = null;
        } else {
            // Below API 25 the listener is passed null instead of wrapped content.
            if (Build.VERSION.SDK_INT >= 25) {
                contentInfo = new l_2(new l_2.a_2(inputContentInfo));
            } else {
                contentInfo = null;
            }
        }

        // If the callback doesn't handle it, call the super.
        return ((ListenerAdapter) listener).f(contentInfo, flags, opts) || super.commitContent(inputContentInfo, flags, opts);
    }
}
