// Stand-in for datatransport's Uploader: the context, event store, store guard, work scheduler and
// clock the scheduling tasks share, and the upload of one transport context's events.
package app.scheduling;

import android.content.Context;

import jobs.JobRequest;
import storage.EventStore;
import sync.TaskRunner;
import time.Clock;

public class SchedulerContext {
    /** Stand-in for datatransport's WorkScheduler. */
    public interface RetryScheduler {
        void scheduleRetry(JobRequest job, int attempt);
    }

    public final Context context;
    public final EventStore store;
    public final TaskRunner taskRunner;
    public final RetryScheduler retryScheduler;
    public final Clock clock;

    public SchedulerContext(Context context, EventStore store, TaskRunner taskRunner, RetryScheduler retryScheduler, Clock clock) {
        this.context = context;
        this.store = store;
        this.taskRunner = taskRunner;
        this.retryScheduler = retryScheduler;
        this.clock = clock;
    }

    /** Hands the job's stored events on (there is no backend here) and takes them off the store. */
    public void scheduleJob(JobRequest job, int attempt) {
        Iterable events = (Iterable) taskRunner.execute(new LoadEventsTask(this, job));
        taskRunner.execute(new DeleteEventsTask(this, events));
    }
}
