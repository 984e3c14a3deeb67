// Stand-in for kotlinx.coroutines' CoroutineDispatcher.
package app.coroutines;

import app.continuation.ExecutionContext;

public interface TaskDispatcher {
    /**
     * Takes no context, unlike kotlinx's isDispatchNeeded(context), which does.
     */
    boolean needsDispatch();

    void dispatch(ExecutionContext context, Runnable block);
}
