// Stand-in for the renamed Firebase components' no-op deferred handler (OptionalProvider's empty
// handler), named androidx.fragment.app.q here; d is String.valueOf under the same renamed name.
package androidx.fragment.app;

import inject.DeferredValue;
import inject.ValueProvider;

public final class q implements DeferredValue.Handler {
    public static String d(Object value) {
        return String.valueOf(value);
    }

    @Override
    public void deliver(ValueProvider provider) {
    }
}
