/*
 * Dialog button listener: type 0 sets "enable_auto_start" to false for a Home fragment and
 * dismisses, and any other value dismisses and then finishes the ActionMode held in target.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ActionMode;

import com.security.aviro.Home;

public final class AutoStartCancelListener implements DialogInterface.OnClickListener {

    public final int type;
    public final Object target;

    public AutoStartCancelListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                Object obj = this.target;
                ((Home) obj).requireActivity().getSharedPreferences("com.security.aviro_preferences", Context.MODE_PRIVATE).edit().putBoolean("enable_auto_start", false).apply();
                dialog.dismiss();
                break;
            default:
                ActionMode mode = (ActionMode) this.target;
                dialog.dismiss();
                mode.finish();
                break;
        }
    }

}
