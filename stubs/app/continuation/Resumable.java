// Stand-in for kotlin.coroutines' Continuation as the app calls it.
package app.continuation;

public interface Resumable {
    void resume(Object value);

    ExecutionContext getContext();
}
