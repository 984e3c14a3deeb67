// Stand-in for Firebase's CustomThreadFactory: numbered threads of one name prefix and priority that
// run under the given StrictMode policy.
package concurrency;

import android.os.StrictMode;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class PolicyThreadFactory implements ThreadFactory {
    private final String prefix;
    private final int priority;
    private final StrictMode.ThreadPolicy policy;
    private final AtomicLong count = new AtomicLong();

    public PolicyThreadFactory(String prefix, int priority, StrictMode.ThreadPolicy policy) {
        this.prefix = prefix;
        this.priority = priority;
        this.policy = policy;
    }

    @Override
    public Thread newThread(Runnable r) {
        // Firebase builds its threads from Executors.defaultThreadFactory, which makes them
        // non-daemon with normal priority; this thread inherits both from its creator.
        Thread thread = new Thread(() -> {
            android.os.Process.setThreadPriority(priority);
            if (policy != null) {
                StrictMode.setThreadPolicy(policy);
            }
            r.run();
        }, prefix + " Thread #" + count.getAndIncrement());
        return thread;
    }
}
