package app.coroutines;

import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;

/*
 * Checks the base key once when the class is loaded.
 */
public abstract class CloseableElement extends ContextElement implements Closeable {
    static { Intrinsics.checkNotNull(
            ContextElement.KEY, "baseKey"); }
}
