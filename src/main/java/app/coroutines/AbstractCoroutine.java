/*
 * Links a coroutine continuation to a job. resumeWith turns the resumed result into a job state,
 * wrapping a failure in FailedState, and passes it to tryComplete. A PENDING answer ends the call.
 * Any other state goes through completeWith to afterCompletion, and subclasses can extend this by
 * overriding completeWith.
 */
package app.coroutines;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.yl1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import results.ResultUtils;

import symbols.StateSymbols;

/*
 * Base for coroutines that complete their job when resumed.
 */
public abstract class AbstractCoroutine<T> extends CoroutineJob implements Continuation<T> {

    @Override
    public final CoroutineContext getContext() { return null; }

    @Override
    public final void resumeWith(Object result) {
        Throwable exception = ResultUtils.exceptionOrNull(result);
        Object state = tryComplete(
                exception==null ? result : new FailedState(exception));
        if (state == StateSymbols.PENDING) {
            return;
        }
        completeWith(state);
    }

    public void completeWith(Object state) { afterCompletion(state); }

    @Override
    public final boolean isActive() { return super.isActive(); }

    @Override
    public final String stateString() { return super.stateString(); }

    @Override
    public final String nameString() {
        // The reported name is the simple class name plus " was cancelled", for example
        // "MyCoroutine was cancelled".
        return Intrinsics.stringPlus(this.getClass().getSimpleName(), " was cancelled");
    }

    @Override
    public final void handleCompletionFailure(yl1 exception){
        kotlinx.coroutines.internal.p_2.e(null, exception);
    }

    @Override
    public final void onCancellation(Object state) {
        if (state instanceof FailedState) {
            final Throwable cause = ((FailedState) state).cause;
        }
    }
}
