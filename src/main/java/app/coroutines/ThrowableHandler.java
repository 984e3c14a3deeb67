package app.coroutines;

import functions.OneArgFunction;

/**
 * This handler node is also a one-argument function. Subclasses supply handleException for thrown
 * exceptions.
 */
public abstract class ThrowableHandler
        implements HandlerNode, OneArgFunction {
    public abstract void handleException(
            Throwable exception);
}
