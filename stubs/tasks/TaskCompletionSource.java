// Stand-in for Play Core's TaskCompletionSource: the producer side of a task.
package tasks;

public final class TaskCompletionSource<T> {
    public final ReviewTask task = new ReviewTask();

    /**
     * A task that is already complete is left as it is here, while the library throws an
     * IllegalStateException.
     */
    public void setResult(Object result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }

    public boolean trySetException(Exception exception) {
        return task.complete(null, exception);
    }
}
