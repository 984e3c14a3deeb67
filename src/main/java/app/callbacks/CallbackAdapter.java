/*
 * Adapts one stored target object to five callback interfaces. Each callback method casts target
 * to the one type it needs, so an instance works only for the callback that matches what it wraps,
 * and any other callback throws ClassCastException. The activity-result path copies picked content
 * into the vault folder of a Safe_folder. The preference path opens the notification-channel
 * settings, the task path forwards a review task's outcome to a completion source, and the
 * observer path retitles an action mode. The provider path registers a listener on an analytics
 * connector and drains a bridge's queued events into it.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.ActionMode;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.preference.Preference;

import app.crash.CrashlyticsLogger;

import com.security.aviro.Safe_Folder.Safe_folder;
import com.security.aviro.Settings.Settings_Fragment;

import concurrency.ValidationContext;

import providers.DeferredSource;

import tasks.ReviewTask;
import tasks.TaskCallback;
import tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class CallbackAdapter implements
        Observer, Preference.OnPreferenceClickListener,
                DeferredSource.AvailabilityListener, TaskCallback,
        ActivityResultCallback {
    /**
     * The object every callback acts on; its runtime type decides which of the callbacks can be
     * used.
     */
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        final Safe_folder safe_folder = (Safe_folder) this.target;
        final ActivityResult ar = (ActivityResult) obj;
        // Calling getClass throws NullPointerException at once when the target is null, before any
        // result is read.
        safe_folder.getClass();
        // A cancelled or failed pick returns before any view changes.
        if (ar.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        // Empty is hidden and loading shown before copying; every path past the result-code check
        // ends in postUiUpdate.
        safe_folder.binding.emptyView.setVisibility(View.GONE);
        safe_folder.binding.loadingView.setVisibility(View.VISIBLE);
        Intent result = ar.getData();
        // A multi-select result arrives as clip data; a single pick arrives as the intent's data
        // URI instead.
        if (result.getClipData() != null) {
            for (int l = 0; l < result.getClipData().getItemCount(); l++) {
                Uri imageUri = result.getClipData().getItemAt(l).getUri();
                // The item's index and the extension taken from the URI string, after a dot, are what
                // createFileName receives, so pictures copied in the same millisecond keep apart.
                String timeStamp = MimeTypeMap.getFileExtensionFromUrl(imageUri.toString());
                // Example: item 2 with a URI ending in "photo.jpg" passes "_2.jpg" to
                // createFileName.
                File safeImageFile = new File(safe_folder.vaultDir, Safe_folder.createFileName("_" + l + "." + timeStamp));
                try {
                    // A failed copy is only printed; the loop goes on with the next item.
                    safe_folder.copyFromUri(imageUri, safeImageFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Uri imageUri = result.getData();
            // With no URI nothing is copied, but postUiUpdate still runs after the view change
            // above, as on a normal pick.
            if (imageUri == null) { safe_folder.postUiUpdate(); return; }
            String timeStamp = MimeTypeMap.getFileExtensionFromUrl(imageUri.toString());
            // A single pick gets no index prefix, so a URI ending in "photo.jpg" passes ".jpg".
            File safeImageFile = new File(safe_folder.vaultDir, Safe_folder.createFileName("." + timeStamp));
            try {
                safe_folder.copyFromUri(imageUri, safeImageFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        safe_folder.postUiUpdate();
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Settings_Fragment.SettingsHost settingsHost = (Settings_Fragment.SettingsHost) this.target;
        // A null target throws NullPointerException here, before the intent is built.
        settingsHost.getClass();
        // Show per-channel settings
        Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, settingsHost.requireActivity().getPackageName());
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, "REALTIME");
        settingsHost.startActivity(intent);
        // Returning true tells the preference framework the click was handled.
        return true;
    }

    @Override
    public final Object onComplete(ReviewTask task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        ExecutorService executorService = ValidationContext.executor;
        // On success the task result goes to the completion source; on failure its exception does.
        // A failure with no exception leaves the source untouched. Every path returns null.
        if (task.isSuccessful()) {
            taskCompletionSource.setResult(task.getResult());
            return null;
        }
        if (task.getException() != null) {
            taskCompletionSource.setException(task.getException());
        }
        return null;
    }

    /**
     * The observed value must be a String; it becomes the action mode title unchanged.
     */
    @Override
    public final void onChanged(Object obj) {
        ((ActionMode) this.target).setTitle(String.format("%s", (String) obj));
    }

    @Override
    public final void onProviderAvailable(providers.Provider provider) {
        analytics.AnalyticsBridge bridge = (analytics.AnalyticsBridge) this.target;
        bridge.getClass();
        CrashlyticsLogger logger = CrashlyticsLogger.DEFAULT_LOGGER;
        logger.logDebug("AnalyticsConnector now available.");
        // The provider's value is cast to the connector; the callback and listener built next
        // belong to this one registration.
        connector.AnalyticsConnector analyticsConnector = (connector.AnalyticsConnector) provider.get();
        support.IndexedCallback callback = new support.IndexedCallback(11, analyticsConnector);
        analytics.AnalyticsListener listener = new analytics.AnalyticsListener();
        // Register the listener under the "clx" origin.
        connector.ListenerHandle handle = analyticsConnector.registerListener("clx", listener);
        // A null handle means registration under "clx" was refused; the code then tries "crash"
        // and logs a warning only if that succeeds.
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            // Fall back to the "crash" origin.
            handle = analyticsConnector.registerListener("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        // Success under either origin leads here. If both fail, only a warning is logged and the
        // bridge keeps its current receiver and logger.
        if (handle != null) {
            logger.logDebug("Registered Firebase Analytics listener.");
            encoding.Base64Encoder base64Encoder = new encoding.Base64Encoder();
            events.TimedEventLogger eventLogger = new events.TimedEventLogger(callback, TimeUnit.MILLISECONDS);
            // Locking bridge makes draining pendingEvents and swapping in the new receiver and
            // logger one step for any code that also locks bridge.
            synchronized (bridge) {
                // Hand the queued events to the new receiver before publishing it.
                for (records.QueuedEvent event : (ArrayList<records.QueuedEvent>) bridge.pendingEvents) {
                    base64Encoder.accept(event);
                }
                // Listener and bridge get the same encoder and logger instances, so both feed one
                // receiver.
                listener.eventReceiver = base64Encoder;
                listener.eventLogger = eventLogger;
                bridge.eventReceiver = base64Encoder;
                bridge.eventLogger = eventLogger;
            }
        } else {
            logger.logWarning("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }
}
