// Stand-in for kotlinx.coroutines' DispatchedContinuation (renamed b_2): a continuation resumed through
// its dispatcher, and the task that resumes it with the stored state.
package kotlinx.coroutines.internal;

import java.util.concurrent.CancellationException;

import app.continuation.ExecutionContext;
import app.continuation.Resumable;
import app.coroutines.TaskDispatcher;

public final class b_2 implements Resumable, Runnable {
    public final TaskDispatcher s;
    public final Resumable t;
    public Object u;
    public int r;
    public Object v;

    public b_2(TaskDispatcher dispatcher, Resumable delegate) {
        this.s = dispatcher;
        this.t = delegate;
    }

    @Override
    public ExecutionContext getContext() {
        return t.getContext();
    }

    /** Cancels a result that was already produced; plain results need nothing. */
    public void a(Object state, CancellationException cause) {
    }

    @Override
    public void resume(Object value) {
        // Resumes inline here, while kotlinx.coroutines dispatches through the dispatcher when
        // dispatch is needed.
        t.resume(value);
    }

    public void g(Throwable exception, Throwable finallyException) {
        // Throws here, while kotlinx.coroutines reports it through handleCoroutineException
        // instead.
        throw new IllegalStateException("Fatal exception in coroutines machinery", exception);
    }

    @Override
    public void run() {
        t.resume(u);
    }
}
