/*
 * Sets the premium screen's purchasesReady flag whenever the dialog is dismissed, however it was
 * closed.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.security.aviro.UI.Buy_premium;

public final class PremiumDismissListener implements DialogInterface.OnDismissListener {
    public final Buy_premium activity;

    public PremiumDismissListener(Buy_premium activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.purchasesReady = true;
    }
}
