/*
 * Positive-button listener of the rating dialog; it only stores "is_rated" as true in Home's
 * preferences.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.security.aviro.Home;

public final class RateDialogOkListener implements DialogInterface.OnClickListener {

    public final Home home;

    public RateDialogOkListener(Home home) {
        this.home = home;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        home.prefs.edit().putBoolean("is_rated", true).apply();
    }
}
