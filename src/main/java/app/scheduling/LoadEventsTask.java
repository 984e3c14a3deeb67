/*
 * A TaskRunner task whose result is whatever the owner's store returns when it loads events for
 * the given job request.
 */
package app.scheduling;

import jobs.JobRequest;
import sync.TaskRunner;

public final class LoadEventsTask implements TaskRunner.Task {
    public final SchedulerContext owner;
    public final JobRequest job;

    public LoadEventsTask(SchedulerContext owner, JobRequest job) {
        this.owner = owner;
        this.job = job;
    }

    @Override
    public Object execute() {
        var owner = this.owner;

        return owner.store.loadEvents(
                job
        );
    }
}
