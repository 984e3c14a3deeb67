// Stand-in for Firebase components' Deferred: a value that may arrive later, and the handler told when
// it does.
package inject;

public interface DeferredValue<T> {
    void addListener(Handler<T> handler);

    interface Handler<T> {
        void deliver(ValueProvider<T> provider);
    }
}
