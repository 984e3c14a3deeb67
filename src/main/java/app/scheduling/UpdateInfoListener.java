/*
 * Reacts to the update check for Home by comparing the reported availability with UPDATE_AVAILABLE
 * and, only on a match, starting the update flow with Home's activity and a fixed request code.
 */
package app.scheduling;

import app.update.UpdateManager;

import com.security.aviro.Home;

/**
 * Home's update-info listener: when an update is available it starts the update flow, whose result
 * comes back to Home.onActivityResult with request code 2776.
 */
public final class UpdateInfoListener implements UpdateManager.Listener {
    public final Home home;
    public final UpdateManager updateManager;

    public UpdateInfoListener(Home home, UpdateManager updateManager) {
        this.home = home;
        this.updateManager = updateManager;
    }

    @Override
    public final void onSuccess(UpdateManager.UpdateInfo info) {
        if (info.updateAvailability() == UpdateManager.UPDATE_AVAILABLE) {
            // requireActivity() throws IllegalStateException if Home has been detached by the time
            // the check answers.
            updateManager.startUpdateFlowForResult(info, home.requireActivity(), 2776);
        }
    }
}
