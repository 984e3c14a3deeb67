package app.coroutines;

/*
 * An event loop bound to the thread given at construction.
 */
public final class DedicatedThreadDispatcher extends QueuedEventLoop {
    /**
     * This is set once at construction, and getThread always returns this same thread.
     */
    public final Thread thread;

    public DedicatedThreadDispatcher(Thread thread){
        this.thread = thread;
    }

    @Override
    public final Thread getThread() { return this.thread; }
}
