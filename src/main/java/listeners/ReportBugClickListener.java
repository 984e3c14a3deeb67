/*
 * Starts the image picker for a bug report when "add image" is clicked.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.security.aviro.UI.fragment_contect;

/** "Add image" of a bug report: opens the image picker; the pick comes back to ResultCallback. */
public final class ReportBugClickListener implements View.OnClickListener {
    public final fragment_contect fragment;

    public ReportBugClickListener(fragment_contect fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        fragment.galleryLauncher.launch(intent);
    }
}
