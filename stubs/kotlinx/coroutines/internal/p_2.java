// Stand-in for kotlinx.coroutines' ThreadContextKt (renamed p_2): a context without thread-local
// elements, so there is never a thread state to install or restore.
package kotlinx.coroutines.internal;

import app.continuation.ExecutionContext;

public final class p_2 {
    public static final Object a_5 = new Object();

    public static Object c(ExecutionContext context, Object countOrElement) {
        return a_5;
    }

    public static void a(ExecutionContext context, Object oldState) {
    }
}
