// Stand-in for Firebase components' Lazy: the value is made on the first get() and kept.
package app.executor;

import java.util.function.Supplier;

public final class LazyValue<T> {
    private Supplier<T> factory;
    private T value;

    public LazyValue(Supplier<T> factory) {
        this.factory = factory;
    }

    public synchronized T get() {
        if (factory != null) {
            value = factory.get();
            factory = null;
        }
        return value;
    }
}
