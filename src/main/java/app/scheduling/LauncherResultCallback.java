/*
 * Closes the app detail screen when the uninstall activity returns: the callback keeps the
 * Detail_app_manager it was built with and, on a successful result, pops that fragment's
 * navigation back stack.
 */
package app.scheduling;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.fragment.NavHostFragment;

import com.security.aviro.Manage_apps.Detail_app_manager;

/**
 * Result of the uninstall dialog started from Detail_app_manager: once the app is gone, its
 * detail screen is closed.
 */
public final class LauncherResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Detail_app_manager fragment;

    public LauncherResultCallback(Detail_app_manager fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Any other result code, such as a cancelled dialog, leaves the detail screen open on the
        // app that is still installed.
        if (result.getResultCode() == Activity.RESULT_OK) {
            NavHostFragment.findNavController(fragment).popBackStack();
        }
    }
}
