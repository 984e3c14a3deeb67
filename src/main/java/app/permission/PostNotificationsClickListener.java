/*
 * Dialog click handler that requests the POST_NOTIFICATIONS permission through the fragment's
 * permission launcher, whichever button was pressed.
 */
package app.permission;

import android.content.DialogInterface;

import com.security.aviro.Start_up.Storage_permission_fragment;

public final class PostNotificationsClickListener implements DialogInterface.OnClickListener {
    public final Storage_permission_fragment fragment;

    public PostNotificationsClickListener(Storage_permission_fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Storage_permission_fragment f = this.fragment;
        // The result goes to whatever callback the launcher was registered with, not to this
        // listener.
        f.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
    }
}
