package app.coroutines;

/*
 Base class for event loops that run on a given thread.
 */
public abstract class ThreadDispatcher extends WorkLoop {
    public abstract Thread getThread();

    /**
     * Delayed resumes always go to the shared DelayedScheduler instance, whatever thread this loop
     * reports.
     */
    public void scheduleResume(long delayMillis, QueuedEventLoop.DelayedTask callback) {
        DelayedScheduler.INSTANCE.scheduleDelayed(delayMillis, callback);
    }
}
