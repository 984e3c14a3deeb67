// Stand-in for Play Core's review-flow helper: a no-op review info means there is nothing to show,
// so the flow is done at once.
package tasks;

public final class ReviewFlowHelper {
    public static ReviewTask launchFallback(Object result) {
        TaskCompletionSource source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.task;
    }
}
