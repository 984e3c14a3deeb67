// Stand-in for Play services Tasks' Continuation.
package app.tasks;

public interface TaskContinuation {
    Object then(ReviewTask task);
}
