// Stand-in for kotlinx.coroutines' Job and its context key.
package app.coroutines;

import java.util.concurrent.CancellationException;

public interface WorkHandle {
    boolean isActive();

    CancellationException getCancellationException();

    final class ContextKey {
        public static final ContextKey INSTANCE = new ContextKey();
    }
}
