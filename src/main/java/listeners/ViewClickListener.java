/*
 * Handles two unrelated clicks selected by kind. Kind 2 navigates up through the nav controller
 * found from the target view. Kind 3 records a quick scan and closes Home's sheet. Any other kind
 * ignores the click.
 */
package listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.helpers.ContentUtils;
import app.ui.handlers.AppFlags;

/**
 * kind 2 expects the screen's root View as target: the toolbar's Up arrow navigates up from it.
 * kind 3 expects Home's scan-type BottomSheetDialog.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 2:
                // The controller is looked up from target, not from the clicked view v, so target
                // must sit inside a navigation host.
                ContentUtils.findNavController((View) target).navigateUp();
                break;
            case 3:
                // Home's scan-type sheet: quick scan chosen; closing the sheet starts it
                AppFlags.scanType = "QUICK";
                ((BottomSheetDialog) target).dismiss();
                break;
        }
    }
}
