/*
 * Uses the boolean returned by AppUtils.clearClipboard both to choose the toast text and to decide
 * whether Home's clear-clipboard view is hidden.
 */
package app.ui.actions;

import android.view.View;

import app.util.AppUtils;

import com.security.aviro.Home;

/**
 * Home's clear-clipboard button: clears the clipboard and, when that worked, hides the card.
 */
public final class HomeActionListener implements View.OnClickListener {
    public final int kind;
    public final Home home;

    public HomeActionListener(int kind, Home home) {
        this.kind = kind;
        this.home = home;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity() is called at click time, so Home must still be attached when the
        // button is tapped.
        boolean cleared = AppUtils.clearClipboard(home.requireActivity());
        AppUtils.showToast(home.requireActivity(), false, cleared ? "Clipboard cleared" : "Error");
        // On failure the view stays visible beside the "Error" toast.
        if (cleared) {
            home.binding.clearClipboard.setVisibility(View.GONE);
        }
    }
}
