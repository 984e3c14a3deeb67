/*
 * Sends an ACTION_DELETE intent for activity.packageName through the activity's
 * permissionLauncher, so the uninstall result arrives at that launcher's callback.
 */
package app.appmanager;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.security.aviro.Manage_apps.Detail_app_manager;

/** Opens the system uninstall dialog for the app shown in Detail_app_manager. */
public final class UninstallClickListener implements View.OnClickListener {
    public final Detail_app_manager activity;

    public UninstallClickListener(Detail_app_manager activity) {
        this.activity = activity;
    }
    @Override public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DELETE);
        intent.setData(Uri.parse("package:" + activity.packageName));
        // Asks the system uninstaller to return a result code to the launcher.
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        activity.permissionLauncher.launch(intent);
    }
}
