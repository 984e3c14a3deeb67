// Stand-in for Play Core's review request sent to the Play Store. With no Play Store it fails.
package review;

import tasks.TaskCompletionSource;

public final class RequestReviewTask implements Runnable {
    private final TaskCompletionSource source;

    /**
     * The service and third source are ignored here.
     */
    public RequestReviewTask(ReviewService service, TaskCompletionSource source, TaskCompletionSource unused) {
        this.source = source;
    }

    @Override
    public void run() {
        source.trySetException(new PlayStoreNotFoundException());
    }
}
