// Stand-in for datatransport's Uploader: the context, event store, store guard, work scheduler and
// clock the scheduling tasks share; with no backend, an upload of one transport context's events deletes them.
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

    /** There is no backend here: as datatransport does for an unknown backend, the job's stored events are deleted. */
    public void scheduleJob(JobRequest job, int attempt) {
        Iterable events = (Iterable) taskRunner.execute(new LoadEventsTask(this, job));
        taskRunner.execute(new DeleteEventsTask(this, events));
    }
}
