/*
 * Handles the lock screen's toolbar menu, acting only on the forgot-PIN item. The checks run in a
 * fixed order (no saved PIN, then a saved recovery question, then lockMode) and the first match
 * wins. Without a question, lockMode decides which reset dialog is built, and the two dialogs
 * differ only in their text and in the listener objects on their buttons.
 */
package app.ui.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.security.aviro.Lock_screen;
import com.security.aviro.R;

import app.ui.handlers.ActionLockScreenToResetPassword;
import app.ui.handlers.DismissDialogListener;
import app.ui.handlers.DismissLockScreenDialogListener;
import app.ui.handlers.ResetDialogListener;
import app.ui.handlers.SettingsClickListener;
import app.util.AppUtils;

/**
 * "Forgot PIN" on the lock screen's toolbar. With a recovery question saved it opens Reset_password for
 * that question; without one the only way back is a reset that wipes the PIN (app lock also turns off).
 */
public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final Lock_screen lockScreen;

    public ToolbarMenuListener(Lock_screen lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Returning false reports the item as not consumed, so other menu items reach other
        // handlers.
        if (item.getItemId() != R.id.forgot_pin) return false;
        Lock_screen lockScreen = this.lockScreen;
        // savedPin must be non-null; an empty string means no PIN was ever set, so there is
        // nothing to recover.
        if (lockScreen.savedPin.isEmpty()) {
            AppUtils.showToast(lockScreen.requireActivity(), false, "No PIN set yet");
        } else if (!lockScreen.prefs.getString("forget_password_question", "").isEmpty()) {
            // Only whether a question is stored is checked here; its text and answer are not read.
            AppUtils.setHostGraph(new ActionLockScreenToResetPassword(lockScreen.lockMode), lockScreen.requireActivity());
        } else if (lockScreen.lockMode.equals("for_app_lock")) {
            // The app-lock dialog passes SettingsClickListener with kind 0 for Reset; the
            // safe-folder dialog below uses ResetDialogListener and a different dismiss listener.
            new MaterialAlertDialogBuilder(lockScreen.requireContext())
                    .setTitle("Reset PIN")
                    .setMessage("No recovery question is set. Reset the app lock PIN? App lock will be turned off.")
                    .setPositiveButton("Reset", new SettingsClickListener(0, lockScreen))
                    .setNegativeButton("Cancel", new DismissDialogListener(0))
                    .show();
        } else {
            new MaterialAlertDialogBuilder(lockScreen.requireContext())
                    .setTitle("Reset PIN")
                    .setMessage("No recovery question is set. Reset the safe folder PIN?")
                    .setPositiveButton("Reset", new ResetDialogListener(0, lockScreen))
                    .setNegativeButton("Cancel", new DismissLockScreenDialogListener())
                    .show();
        }
        // Every path after the item check consumes the click, including the no-PIN toast.
        return true;
    }
}
