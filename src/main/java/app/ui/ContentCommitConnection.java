/*
 * Wraps an InputConnection so that content committed by an input method goes first to a
 * ListenerAdapter and reaches the wrapped connection only when the adapter returns false.
 */
package app.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentCommitConnection extends InputConnectionWrapper {

    /**
     * Typed as the interface but always cast to ListenerAdapter, which is the only type the
     * constructor accepts.
     */
    public final InputConnectionCompat.OnCommitContentListener listener;

    public ContentCommitConnection(InputConnection inputConnection, ListenerAdapter contentCommitCallback) {
        // false makes the wrapper immutable, so setTarget cannot replace the wrapped connection
        // later.
        super(inputConnection, false);
        this.listener = contentCommitCallback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // The content info is only wrapped on API 25 and above.
        InputContentInfoCompat contentInfo;
        // A null platform info is passed on to the adapter as null.
        if (inputContentInfo == null) {
            contentInfo = null;
        } else {
            if (Build.VERSION.SDK_INT >= 25) {
                contentInfo = InputContentInfoCompat.wrap(inputContentInfo);
            } else {
                contentInfo = null;
            }
        }

        // If the callback doesn't handle it, call the super.
        return ((ListenerAdapter) listener).onCommitContent(contentInfo, flags, opts) || super.commitContent(inputContentInfo, flags, opts);
    }
}
