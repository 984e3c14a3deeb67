// Stand-in for Play Core's task Continuation: turns a finished task into a value.
package tasks;

public interface TaskCallback {
    Object onComplete(ReviewTask task);
}
