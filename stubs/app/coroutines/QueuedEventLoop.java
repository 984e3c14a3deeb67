// Stand-in for kotlinx.coroutines' EventLoopImplBase and its delayed task.
package app.coroutines;

public abstract class QueuedEventLoop extends ThreadDispatcher {
    public abstract static class DelayedTask implements Runnable {
    }
}
