/*
 * Receives the result of the image picker started from the bug report screen. The target must be a
 * fragment_contect, because kind is not checked before the cast. On success it stores the picked
 * Uri and swaps the add-image button for the added-image one. It then wires that button to a
 * ViewActionDispatcher of kind 3.
 */
package results;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.button.MaterialButton;
import com.security.aviro.UI.fragment_contect;

import ui.ViewActionDispatcher;

/**
 * Activity-result callback; kind 4 is the image picked for a bug report on fragment_contect: it is
 * kept as the attachment, and the "added image" button, which offers to remove it, replaces the
 * "add image" one. A cancelled pick changes nothing.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        fragment_contect contact = (fragment_contect) target;
        // Null data, as after a cancelled pick, leaves picked null instead of throwing.
        Uri picked = result.getData() == null ? null : result.getData().getData();
        // Both checks are needed: a RESULT_OK that carries no Uri also leaves the screen
        // unchanged.
        if (result.getResultCode() != Activity.RESULT_OK || picked == null) {
            return;
        }
        // The Uri is stored before the buttons swap. Every successful pick installs a new
        // ViewActionDispatcher on the added-image button, replacing the previous listener.
        contact.imageUri = picked;
        ((MaterialButton) contact.binding.b).setVisibility(View.GONE);
        ((MaterialButton) contact.binding.c).setVisibility(View.VISIBLE);
        ((MaterialButton) contact.binding.c).setOnClickListener(new ViewActionDispatcher(3, contact));
    }
}
