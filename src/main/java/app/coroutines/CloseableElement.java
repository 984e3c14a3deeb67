package app.coroutines;

import checks.NullChecks;

import java.io.Closeable;

/*
 * Checks the base key once when the class is loaded.
 */
public abstract class CloseableElement extends ContextElement implements Closeable {
    static { NullChecks.checkNotNull(
            ContextElement.KEY, "baseKey"); }
}
