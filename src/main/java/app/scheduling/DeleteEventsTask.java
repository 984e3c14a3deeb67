/*
 * A TaskRunner task that deletes the given events from the owner's store and returns null, since
 * the deletion yields no result.
 */
package app.scheduling;

import sync.TaskRunner;

public final class DeleteEventsTask implements TaskRunner.Task {
   public final SchedulerContext owner;
   public final Iterable events;

   public DeleteEventsTask(SchedulerContext owner, Iterable events) {
      this.owner = owner;
      this.events = events;
   }

   @Override
   public final Object execute() {
      this.owner.store.deleteEvents(this.events);
      return null;
   }
}
