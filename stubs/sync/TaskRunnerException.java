// Stand-in for datatransport's SynchronizationException: the store could not be locked.
package sync;

public class TaskRunnerException extends RuntimeException {
    public TaskRunnerException(String message, Throwable cause) {
        super(message, cause);
    }
}
