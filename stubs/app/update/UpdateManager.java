// Stand-in for Play Core's in-app update manager. There is no Play Store to ask, so the update
// info always says that no update is available, and no update flow can be started.
package app.update;

import android.app.Activity;
import android.content.Context;

public final class UpdateManager {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    public final Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }

    public InfoTask getUpdateInfo() {
        return new InfoTask(new UpdateInfo(UPDATE_NOT_AVAILABLE));
    }

    /** Returns whether the flow started; without a Play Store it never does. */
    public boolean startUpdateFlowForResult(UpdateInfo info, Activity activity, int requestCode) {
        return false;
    }

    public static final class UpdateInfo {
        private final int availability;

        public UpdateInfo(int availability) {
            this.availability = availability;
        }

        public int updateAvailability() {
            return availability;
        }
    }

    public interface Listener {
        void onSuccess(UpdateInfo info);
    }

    /** The update-info request; it has completed, so a listener is called at once. */
    public static final class InfoTask {
        private final UpdateInfo info;

        InfoTask(UpdateInfo info) {
            this.info = info;
        }

        public InfoTask addListener(Listener listener) {
            // The listener runs synchronously inside addListener, on the caller's thread, whereas
            // a Play Core task hands success listeners to its main-thread executor.
            listener.onSuccess(info);
            return this;
        }
    }
}
