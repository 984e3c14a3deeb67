// Stand-in for datatransport's SynchronizationGuard: runs a unit of work on the event store as one
// critical section.
package sync;

public interface TaskRunner {
    interface Task {
        Object execute();
    }

    /** Runs the task and returns its result; may throw TaskRunnerException when the store is locked. */
    Object execute(Task task);
}
