// Stand-in for kotlinx.coroutines' ThreadContextKt (renamed p_2): a context without thread-local
// elements, so there is never a thread state to install or restore; also two coroutine helpers (e, n).
package kotlinx.coroutines.internal;

import app.continuation.ExecutionContext;

public final class p_2 {
    public static final Object a_5 = new Object();

    public static Object c(ExecutionContext context, Object countOrElement) {
        return a_5;
    }

    public static void a(ExecutionContext context, Object oldState) {
    }

    // kotlinx.coroutines' handleCoroutineException: hands the exception
    // to the current thread's uncaught-exception handler.
    public static void e(Object context, Throwable exception) {
        // The context is ignored here, while kotlinx.coroutines first offers the exception to a
        // CoroutineExceptionHandler in the context.
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }

    // kotlinx.coroutines' updateUndispatchedCompletion (CoroutineContextKt): the undispatched coroutine that the
    // continuation resumes, if it is one.
    public static app.coroutines.UndispatchedScope n(app.continuation.Resumable continuation,
                                                     app.continuation.ExecutionContext context) {
        return continuation instanceof app.coroutines.UndispatchedScope
                ? (app.coroutines.UndispatchedScope) continuation : null;
    }
}
