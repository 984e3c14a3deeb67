/*
 * Base for handler nodes that are also one-argument functions taking exceptions.
 */
package app.coroutines;

import kotlin.jvm.functions.Function1;

public abstract class ThrowableHandler
        implements HandlerNode, Function1 {
    public abstract void handleException(
            Throwable exception);
}
