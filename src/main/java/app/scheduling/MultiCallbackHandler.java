/*
 * One owner reference serves four callbacks, and each method casts it to its own type. A loaded
 * native ad fills a Lock_screen's ad views, and the TaskRunner task returns a DatabaseClient
 * count. A finished review task is forwarded to a TaskCompletionSource. The database operation
 * clears the dropped-event rows and stamps the time of the last metrics upload.
 */
package app.scheduling;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.bw;
import com.security.aviro.Lock_screen;

import storage.DatabaseClient;
import storage.DatabaseWriter;
import sync.TaskRunner;
import tasks.ReviewTask;
import tasks.TaskCallback;
import tasks.TaskCompletionSource;
import transport.Logger;
import concurrency.ValidationContext;

import java.util.concurrent.ExecutorService;

public final class MultiCallbackHandler implements TaskRunner.Task, t3.b_2.c_2, TaskCallback, DatabaseWriter.Operation {
   public final Object owner;

   public MultiCallbackHandler(Object owner) {
      this.owner = owner;
   }

   @Override
   public void a(bw nativeAd) {
      Lock_screen lockScreen = (Lock_screen)this.owner;

      // The ad is stored before binding, so setNativeAd and the text lookups below all read the
      // same instance.
      lockScreen.adController = nativeAd;

      // Any failure while binding is caught and printed, and the ad view then keeps its previous
      // visibility.
      try {
         lockScreen.binding.adView.setHeadlineView(lockScreen.binding.headline);
         lockScreen.binding.adView.setIconView(lockScreen.binding.icon);
         lockScreen.binding.adView.setBodyView(lockScreen.binding.body);
         lockScreen.binding.adView.setMediaView(lockScreen.binding.mediaView);
         lockScreen.binding.adView.setCallToActionView(lockScreen.binding.callToAction);
         lockScreen.binding.adView.setNativeAd(lockScreen.adController);

         try {
            // An icon that is null, or whose lookup throws, hides the icon view instead of
            // aborting the rest of the binding.
            if (lockScreen.adController.f().b != null) {
               lockScreen.binding.icon.setImageDrawable(lockScreen.adController.f().b);
            } else {
               lockScreen.binding.icon.setVisibility(View.GONE);
            }
         } catch (Exception e) {
            lockScreen.binding.icon.setVisibility(View.GONE);
         }

         lockScreen.binding.headline.setText(lockScreen.adController.e());
         lockScreen.binding.body.setText(lockScreen.adController.c());
         lockScreen.binding.mediaView.setMediaContent(lockScreen.adController.g());
         lockScreen.binding.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
         lockScreen.binding.callToAction.setText(lockScreen.adController.d());
         // The ad view is made visible only after every field has been set.
         lockScreen.binding.adView.setVisibility(View.VISIBLE);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public Object execute() {
      return ((DatabaseClient)this.owner).getCount();
   }

   @Override
   public Object onComplete(ReviewTask task) {
      TaskCompletionSource source = (TaskCompletionSource)this.owner;
      ExecutorService executor = ValidationContext.executor;
      // A failed task with a null exception completes the source neither way, so anything waiting
      // on it stays pending.
      if (task.isSuccessful()) {
         source.setResult(task.getResult());
      } else if (task.getException() != null) {
         source.setException(task.getException());
      }

      return null;
   }

   @Override
   public Object apply(Object object) {
      DatabaseWriter writer = (DatabaseWriter)this.owner;
      SQLiteDatabase database = (SQLiteDatabase)object;
      Logger logger = DatabaseWriter.LOGGER;
      // Every dropped-event row is deleted first, then the current clock time is written into the
      // SQL text as a long to mark the last upload.
      database.compileStatement("DELETE FROM log_event_dropped").execute();
      database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + writer.clock.now()).execute();
      return null;
   }
}
