// Stand-in for Play Core's Tasks helper.
package tasks;

public final class Tasks {
    public static ReviewTask forException(Exception exception) {
        TaskCompletionSource source = new TaskCompletionSource<>();
        source.setException(exception);
        return source.task;
    }
}
