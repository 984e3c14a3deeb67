/*
 * Completion callback for the in-app review request started from Home. On success it either takes
 * the no-op fallback or launches the Play Core dialog wrapper activity, passing the review's
 * confirmation intent, the window's system UI flags and a result receiver on the manager's
 * handler. Both paths then store "is_rated" in Home's preferences; a failed task changes nothing.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.security.aviro.Home;

import review.ReviewInfo;
import review.ReviewManager;
import review.ReviewResultReceiver;
import tasks.OnCompleteListener;
import tasks.ReviewFlowHelper;
import tasks.ReviewTask;
import tasks.TaskCompletionSource;

public final class ReviewFlowListener implements OnCompleteListener {

    public final Home home;

    public final ReviewManager reviewManager;

    public ReviewFlowListener(Home home, ReviewManager reviewManager) {
        this.home = home;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void onComplete(ReviewTask task) {
        Home home = this.home;
        home.getClass();
        if (task.isSuccessful()) {
            Activity activity = home.requireActivity();
            ReviewInfo info = (ReviewInfo) task.getResult();
            ReviewManager manager = this.reviewManager;
            manager.getClass();
            if (info.isNoOp()) {
                ReviewFlowHelper.launchFallback(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", info.getConfirmationIntent());
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                intent.putExtra("result_receiver", new ReviewResultReceiver(manager.handler, taskCompletionSource));
                activity.startActivity(intent);
            }
            // is_rated is set as soon as the flow is launched, not when the user finishes
            // reviewing.
            home.prefs.edit().putBoolean("is_rated", true).apply();
        }
    }

}
