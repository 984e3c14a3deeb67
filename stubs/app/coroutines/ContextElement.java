// Stand-in for kotlinx.coroutines' ExecutorCoroutineDispatcher base and its context key.
package app.coroutines;

public abstract class ContextElement {
    public static final Object KEY = new Object();
}
