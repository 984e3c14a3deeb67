// Stand-in for kotlinx.coroutines' ThreadLocalEventLoop: the event loop of the current thread.
package app.coroutines;

public final class LoopHolder {
    public static final ThreadLocal<WorkLoop> current = new ThreadLocal<>();
}
