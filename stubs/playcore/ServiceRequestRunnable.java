// Stand-in for Play Core's posted service request: runs the request.
package playcore;

import review.RequestReviewTask;
import tasks.TaskCompletionSource;

public final class ServiceRequestRunnable implements Runnable {
    private final RequestReviewTask request;

    /**
     * Connection and source are ignored here.
     */
    public ServiceRequestRunnable(ServiceConnectionManager connection, TaskCompletionSource source, RequestReviewTask request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.run();
    }
}
