/*
 * Dialog button listener: type 0 sends Home to the permission screen, tagging the request as
 * coming from app-lock usage permissions; any other value clears the image chosen in
 * fragment_contect and swaps which of its two buttons is visible.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.security.aviro.Home;
import com.security.aviro.R;
import com.security.aviro.UI.fragment_contect;

import java.util.HashMap;

import androidx.navigation.NavController;
import app.helpers.ContentUtils;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {

    public final int type;
    public final Fragment host;

    public PermissionDialogListener(int i, Fragment fragment) {
        this.type = i;
        this.host = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.type;
        Fragment host = this.host;
        switch (type) {
            case 0:
                Home home = (Home) host;
                home.getClass();
                // The map is copied into a Bundle under "sender_fragment", the only argument
                // passed with the global action to the permission screen.
                HashMap hashMap = new HashMap();
                hashMap.put("sender_fragment", "app_lock_usage_permissions");
                NavController navControllerB = ContentUtils.findNavController(home.requireView());
                Bundle bundle = new Bundle();
                if (hashMap.containsKey("sender_fragment")) {
                    bundle.putString("sender_fragment", (String) hashMap.get("sender_fragment"));
                }
                navControllerB.navigate(R.id.action_global_fragment_permission, bundle, null);
                break;
            default:
                fragment_contect fragment_contect = (fragment_contect) host;
                // The stored image URI is discarded, then the two buttons in the binding swap
                // visibility.
                fragment_contect.imageUri = null;
                ((MaterialButton) fragment_contect.binding.c).setVisibility(View.GONE);
                ((MaterialButton) fragment_contect.binding.b).setVisibility(View.VISIBLE);
                break;
        }
    }

}
