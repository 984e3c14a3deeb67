// Stand-in for kotlin.coroutines' CoroutineContext as the app reads it: the job it holds.
package app.continuation;

import app.coroutines.WorkHandle;

public interface ExecutionContext {
    WorkHandle get(WorkHandle.ContextKey key);
}
