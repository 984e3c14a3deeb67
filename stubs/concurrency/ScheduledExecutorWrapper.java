// Stand-in for Firebase's DelegatingScheduledExecutorService: the worker pool and the scheduler that
// together run delayed work.
package concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/**
 * It only holds the two executors and runs nothing itself, unlike Firebase's, which implements
 * ScheduledExecutorService.
 */
public final class ScheduledExecutorWrapper {
    public final ExecutorService delegate;
    public final ScheduledExecutorService scheduler;

    public ScheduledExecutorWrapper(ExecutorService delegate, ScheduledExecutorService scheduler) {
        this.delegate = delegate;
        this.scheduler = scheduler;
    }
}
