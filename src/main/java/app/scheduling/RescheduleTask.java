/*
 * A TaskRunner task that marks the given events in the owner's store, then sets the job's next run
 * to the clock's current time plus delay.
 */
package app.scheduling;

import jobs.JobRequest;
import storage.EventStore;
import sync.TaskRunner;

public final class RescheduleTask implements TaskRunner.Task {
   public final SchedulerContext owner;
   public final JobRequest job;
   public final Iterable events;
   public final long delay;

   public RescheduleTask(SchedulerContext owner, Iterable events, JobRequest job, long delay) {
      this.owner = owner;
      this.events = events;
      this.job = job;
      this.delay = delay;
   }

   @Override
   public final Object execute() {
      SchedulerContext context = this.owner;

      EventStore store = context.store;

      store.markEvents(this.events);
      // For example, with now at 1000 and a delay of 500, the next run is stored as 1500.
      store.setNextRun(context.clock.now() + this.delay, this.job);
      return null;
   }
}
