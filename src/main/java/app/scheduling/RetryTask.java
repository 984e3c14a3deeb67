/*
 * A TaskRunner task that asks the owner's retry scheduler to schedule the job again with the next
 * attempt number, so attempt 2 schedules attempt 3.
 */
package app.scheduling;

import jobs.JobRequest;
import sync.TaskRunner;

public final class RetryTask implements TaskRunner.Task {
    public final SchedulerContext owner;
    public final JobRequest job;
    public final int attempt;

    public RetryTask(final SchedulerContext owner, final JobRequest job, final int attempt) {
        this.owner = owner;
        this.job = job;
        this.attempt = attempt;
    }

    @Override
    public final Object execute() {
        this.owner.retryScheduler.scheduleRetry(
                this.job,
                this.attempt + 1
        );
        return null;
    }
}
