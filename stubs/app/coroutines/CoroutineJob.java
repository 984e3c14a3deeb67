// Stand-in for kotlinx.coroutines' JobSupport (internal API): a job that completes once with a state.
package app.coroutines;

import com.google.android.gms.internal.ads.yl1;

public abstract class CoroutineJob {
    private Object state;
    private boolean completed;

    public boolean isActive() {
        return !completed;
    }

    public String stateString() {
        return completed ? (state instanceof FailedState ? "Cancelled" : "Completed") : "Active";
    }

    public abstract String nameString();

    public abstract void handleCompletionFailure(yl1 exception);

    public abstract void onCancellation(Object state);

    /** Completes the job with the proposed state and returns it; a second completion throws. */
    public Object tryComplete(Object proposed) {
        if (completed) {
            throw new IllegalStateException("Job " + nameString() + " is already complete or completing");
        }
        // No completion handlers run here, unlike JobSupport, which invokes those registered with
        // invokeOnCompletion.
        completed = true;
        state = proposed;
        if (proposed instanceof FailedState) {
            onCancellation(proposed);
        }
        return proposed;
    }

    public void afterCompletion(Object state) {
    }
}
