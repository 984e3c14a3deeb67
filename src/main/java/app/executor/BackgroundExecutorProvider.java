/*
 * Value provider whose kind picks the result: 0 gives null, and any other kind builds a new
 * background executor on each call. That executor is a fixed pool of four threads made by
 * PolicyThreadFactory under the name "Firebase Background", with a StrictMode thread policy. It is
 * wrapped in a ScheduledExecutorWrapper together with an executor taken from ExecutorsRegistrar.
 */
package app.executor;

import android.os.Build;
import android.os.StrictMode;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import concurrency.PolicyThreadFactory;
import concurrency.ScheduledExecutorWrapper;
import inject.ValueProvider;

public final class BackgroundExecutorProvider implements ValueProvider {

  public final int kind;

  public BackgroundExecutorProvider(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return null;
      default:
        {
          LazyValue<ScheduledExecutorService> background = ExecutorsRegistrar.a;
          // The policy only logs violations through penaltyLog, so detected network access or
          // resource mismatches are reported without stopping the thread.
          StrictMode.ThreadPolicy.Builder builder = new StrictMode.ThreadPolicy.Builder().detectNetwork();
          int sdk = Build.VERSION.SDK_INT;
          builder.detectResourceMismatches();
          // detectUnbufferedIo runs on the builder only on SDK 26 and above.
          if (sdk >= 26) {
            builder.detectUnbufferedIo();
          }
          StrictMode.ThreadPolicy policy = builder.penaltyLog().build();
          ExecutorService service = Executors.newFixedThreadPool(4,
              new PolicyThreadFactory("Firebase Background", 10, policy));
          return new ScheduledExecutorWrapper(service, ExecutorsRegistrar.d.get());
        }
    }
  }

}
