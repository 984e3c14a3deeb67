/*
 * Runs one scheduling pass for a job. It first runs a BillingHandler task that loads the store's
 * active entries, then checks connectivity. With no connected network it queues a RetryTask for
 * the next attempt; otherwise it hands the job to the owner's scheduleJob. A TaskRunnerException
 * schedules a retry with attempt + 1 directly, and onDone always runs last.
 */
package app.scheduling;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import jobs.DefaultJobRequest;
import jobs.JobRequest;
import storage.EventStore;
import sync.TaskRunner;
import sync.TaskRunnerException;

import java.util.Objects;

public final class NetworkCheckRunnable implements Runnable {
    public final SchedulerContext owner;
    public final JobRequest job;
    public final int attempt;
    public final Runnable onDone;


    public NetworkCheckRunnable(final SchedulerContext owner, final DefaultJobRequest job, final int attempt, final Runnable onDone) {
        this.owner = owner;
        this.job = job;
        this.attempt = attempt;
        this.onDone = onDone;
    }

    public void run() {
        final JobRequest job = this.job;
        final int attempt = this.attempt;
        final Runnable onDone = this.onDone;

        final SchedulerContext owner = this.owner;

        final TaskRunner taskRunner = owner.taskRunner;

        try {
            final EventStore store = owner.store;
            Objects.requireNonNull(store);
            // The loaded result is discarded, and a null store fails fast before any task runs.
            taskRunner.execute(new BillingHandler(store));

            final Object systemService = owner.context.getSystemService(
                    "connectivity"
            );
            final NetworkInfo activeNetworkInfo = ((ConnectivityManager) systemService).getActiveNetworkInfo();

            // A null active network means there is no network at all, so it is treated like a
            // disconnected one.
            final boolean shouldRetry = activeNetworkInfo == null || !activeNetworkInfo.isConnected();

            if (shouldRetry) {
                taskRunner.execute(
                        new RetryTask(owner, job, attempt)
                );
                return;
            }

            owner.scheduleJob(job, attempt);
        } catch (TaskRunnerException e) {
            owner.retryScheduler.scheduleRetry(job, attempt + 1);
        } finally {
            // Because this sits in finally, onDone also runs when an unchecked exception
            // propagates out of the try block.
            onDone.run();
        }
    }
}
