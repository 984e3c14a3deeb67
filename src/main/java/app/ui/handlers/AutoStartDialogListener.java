/*
 * Positive-button handler of the auto-start dialog: it stores "enable_auto_start" as true in the
 * app's private preferences and then opens an auto-start management screen in another app.
 */
package app.ui.handlers;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.security.aviro.Home;

public final class AutoStartDialogListener implements DialogInterface.OnClickListener {

    public final Home home;

    public AutoStartDialogListener(Home home) {
        this.home = home;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Home home = this.home;
        home.requireActivity().getSharedPreferences("com.security.aviro_preferences", Context.MODE_PRIVATE).edit().putBoolean("enable_auto_start", true).apply();
        Intent intent = new Intent();
        // The target is named by explicit package and class, so startActivity throws
        // ActivityNotFoundException where that component is absent.
        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
        home.startActivity(intent);
    }

}
