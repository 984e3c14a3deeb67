// Stand-in for Play Core's completion hook of a pending request: drops the source from the
// connection's pending set once its task completes.
package callbacks;

import playcore.ServiceConnectionManager;
import tasks.OnCompleteListener;
import tasks.ReviewTask;
import tasks.TaskCompletionSource;

public final class TaskCallback implements OnCompleteListener {
    private final ServiceConnectionManager connection;
    private final TaskCompletionSource source;

    public TaskCallback(ServiceConnectionManager connection, int kind, TaskCompletionSource source) {
        this.connection = connection;
        this.source = source;
    }

    @Override
    public void onComplete(ReviewTask task) {
        synchronized (connection.lock) {
            connection.pendingSources.remove(source);
        }
    }
}
