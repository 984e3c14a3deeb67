// Stand-in for kotlinx.coroutines' DefaultExecutor: runs delayed tasks on one daemon thread.
package app.coroutines;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class DelayedScheduler {
    public static final DelayedScheduler INSTANCE = new DelayedScheduler();

    /**
     * The thread never stops, unlike DefaultExecutor's, which ends when idle.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "kotlinx.coroutines.DefaultExecutor");
        thread.setDaemon(true);
        return thread;
    });

    public final void scheduleDelayed(long delayMillis, QueuedEventLoop.DelayedTask task) {
        executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
