// Stand-in for kotlinx.coroutines' EventLoop: a use count and a queue of unconfined tasks run on this
// thread.
package app.coroutines;

import java.util.ArrayDeque;

public abstract class WorkLoop {
    public long useCount;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public final void enqueue(Runnable task) {
        queue.addLast(task);
    }

    /** Runs the next queued task; false when there was none. */
    public final boolean runNext() {
        Runnable task = queue.pollFirst();
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }

    /** Ends one unconfined run started by adding 1 << 32 to useCount. */
    public final void release() {
        // Nothing shuts down at zero, unlike EventLoop, which shuts a shared loop down.
        useCount -= 4294967296L;
    }
}
