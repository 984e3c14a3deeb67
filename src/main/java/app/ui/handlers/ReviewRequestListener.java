/*
 * Starts an in-app review request when a dialog button is clicked. It builds a ReviewManager over
 * a ReviewService for the application context. When the service has no connection the task fails
 * at once; otherwise a request is queued on the connection's handler. In both cases the resulting
 * task gets a completion listener that continues the review flow with home and the manager, plus a
 * failure handler bound to home.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import callbacks.TaskCallback;
import com.security.aviro.Home;
import listeners.FailureHandler;
import playcore.Logger;
import playcore.ServiceConnectionManager;
import playcore.ServiceRequestRunnable;
import review.PlayStoreNotFoundException;
import review.RequestReviewTask;
import review.ReviewManager;
import review.ReviewService;
import tasks.ReviewTask;
import tasks.TaskCompletionSource;
import tasks.Tasks;

public final class ReviewRequestListener implements DialogInterface.OnClickListener {
   public final Home home;

   public ReviewRequestListener(Home home) {
      this.home = home;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Home home = this.home;
      Context context = home.requireContext();
      Context applicationContext = context.getApplicationContext();
      // Falls back to the fragment's own context when getApplicationContext returns null.
      Context reviewContext = applicationContext != null ? applicationContext : context;
      ReviewManager reviewManager = new ReviewManager(new ReviewService(reviewContext));
      ReviewService service = reviewManager.service;
      Logger logger = ReviewService.LOGGER;
      logger.info("requestInAppReview (%s)", service.packageName);
      ReviewTask task;
      if (service.connection == null) {
         // No usable Play Store: the review flow fails right away
         Object[] args = new Object[0];
         // Level 6 is Log.ERROR, so the message is only formatted and written when that level is
         // enabled for the PlayCore tag.
         if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", Logger.format(logger.tag, "Play Store app is either not installed or not the official version", args));
         }
         task = Tasks.forException(new PlayStoreNotFoundException());
      } else {
         TaskCompletionSource taskSource = new TaskCompletionSource<>();
         ServiceConnectionManager connection = service.connection;
         RequestReviewTask request = new RequestReviewTask(service, taskSource, taskSource);
         // The source is added to pendingSources and gets its completion callback while
         // connection.lock is held, so other threads see both changes together.
         synchronized (connection.lock) {
            connection.pendingSources.add(taskSource);
            taskSource.task.addOnCompleteListener(new TaskCallback(connection, 7, taskSource));
         }
         synchronized (connection.lock) {
            // The counter goes up on every request; a previous value above zero, meaning an
            // earlier request was already counted, only triggers the debug-level log.
            if (connection.connectionCount.getAndIncrement() > 0) {
               Logger connectionLogger = connection.logger;
               Object[] args = new Object[0];
               if (Log.isLoggable("PlayCore", 3)) {
                  Log.d("PlayCore", Logger.format(connectionLogger.tag, "Already connected to the service.", args));
               }
            }
         }
         ServiceRequestRunnable requestRunnable = new ServiceRequestRunnable(connection, taskSource, request);
         // The request is posted to the connection's handler rather than run inside onClick; the
         // caller keeps only the task, which completes later.
         connection.getHandler().post(requestRunnable);
         task = taskSource.task;
      }
      task.addOnCompleteListener(new ReviewFlowListener(home, reviewManager));
      task.addOnFailureListener(new FailureHandler(3, home));
   }
}
