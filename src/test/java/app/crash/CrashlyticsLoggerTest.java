/*
 * Checks that CrashlyticsLogger.resumeContinuation either resumes the delegate on the current
 * thread or hands the work to the dispatcher. The test dispatcher reports needsDispatch from its
 * constructor flag and, instead of running blocks, queues them in dispatched. Resumed values
 * collect in resumed. The per-thread loop is cleared after each test so no state leaks between
 * them.
 */
package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.continuation.ExecutionContext;
import app.continuation.Resumable;
import app.coroutines.LoopHolder;
import app.coroutines.TaskDispatcher;
import kotlinx.coroutines.internal.b_2;

/** CrashlyticsLogger.resumeContinuation: resumed in place, or handed to the dispatcher. */
public class CrashlyticsLoggerTest {
    private final List<Object> resumed = new ArrayList<>();
    private final List<Runnable> dispatched = new ArrayList<>();

    private final Resumable delegate = new Resumable() {
        @Override
        public void resume(Object value) {
            resumed.add(value);
        }

        @Override
        public ExecutionContext getContext() {
            // A context whose lookup answers null for every key.
            return key -> null;
        }
    };

    private TaskDispatcher dispatcher(boolean needsDispatch) {
        return new TaskDispatcher() {
            @Override
            public boolean needsDispatch() {
                return needsDispatch;
            }

            @Override
            public void dispatch(ExecutionContext context, Runnable block) {
                dispatched.add(block);
            }
        };
    }

    @After
    public void tearDown() {
        // LoopHolder.current is per thread; removing it keeps a loop created by one test out of
        // the next.
        LoopHolder.current.remove();
    }

    @Test
    public void resumesInPlaceOnThisThreadsLoop() {
        // needsDispatch is false, so the value must reach the delegate immediately.
        CrashlyticsLogger.resumeContinuation(new b_2(dispatcher(false), delegate), "value");

        assertEquals(List.of("value"), resumed);
        // The loop created for this thread must be back at zero use count once the in-place resume
        // finishes.
        assertEquals(0L, LoopHolder.current.get().useCount);
    }

    @Test
    public void handsTheContinuationToItsDispatcher() {
        b_2 continuation = new b_2(dispatcher(true), delegate);

        // needsDispatch is true, so nothing may be resumed yet.
        CrashlyticsLogger.resumeContinuation(continuation, "value");

        assertEquals(List.of(), resumed);
        // The object queued is the one passed in. Running it is what finally delivers "value".
        assertSame(continuation, dispatched.get(0));
        dispatched.get(0).run();
        assertEquals(List.of("value"), resumed);
    }
}
