/*
 * Combines a logger that writes under the FirebaseCrashlytics tag with a static helper that
 * resumes a continuation. All three logging methods go through isLoggable. resumeContinuation
 * either hands a b_2 continuation to its dispatcher or runs it inline on a per-thread work loop,
 * whose use count keeps inline runs from nesting. Any other Resumable is resumed directly on the
 * calling thread.
 */
package app.crash;

import android.util.Log;

import com.google.android.gms.internal.ads.pt1;
import com.google.android.gms.internal.ads.t00;
import com.google.android.gms.internal.measurement.pa;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import results.ResultUtils;
import u4.x1;
import u4.z1_2;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.internal.b_2;
import kotlinx.coroutines.internal.p_2;

import app.collection.ArrayCollection;
import app.collection.ArrayCollectionView;
import app.continuation.ExecutionContext;
import app.continuation.Resumable;
import app.coroutines.DedicatedThreadDispatcher;
import app.coroutines.FailedState;
import app.coroutines.LoopHolder;
import app.coroutines.TaskDispatcher;
import app.coroutines.UndispatchedScope;
import app.coroutines.WorkHandle;
import app.coroutines.WorkLoop;
import app.tasks.ReviewTask;
import app.tasks.TaskContinuation;

public class CrashlyticsLogger implements TaskContinuation, x1 {
    public static final CrashlyticsLogger DEFAULT_LOGGER = new CrashlyticsLogger();
    public static final t00 UNDEFINED_VALUE = new t00(1, "UNDEFINED");
    public static final CrashlyticsLogger NULL_LOGGER = new CrashlyticsLogger();

    // Resumes the continuation, running it on the current thread's loop when no dispatch is needed.
    public static void resumeContinuation(Resumable dest, Object value) {
        if (dest instanceof b_2) {
            b_2 cont = (b_2) dest;
            Throwable exception = ResultUtils.exceptionOrNull(value);
            // A failed result is wrapped in FailedState so that the stored state carries the
            // exception; the delegate itself still receives the raw value further down.
            Object state = exception == null ? value : new FailedState(exception);
            Resumable delegate = cont.t;
            cont.getContext();
            TaskDispatcher dispatcher = cont.s;
            // When the dispatcher wants to dispatch, the state is stored on cont before cont is
            // handed over, so the later run works from what was saved.
            if (dispatcher.needsDispatch()) {
                cont.u = state;
                cont.r = 1;
                dispatcher.dispatch(cont.getContext(), cont);
                return;
            }
            // No dispatch is needed here, so the continuation is resumed inline on this thread's
            // loop, which is created and cached on first use.
            ThreadLocal<WorkLoop> threadLocal = LoopHolder.current;
            WorkLoop eventLoop = threadLocal.get();
            if (eventLoop == null) {
                eventLoop = new DedicatedThreadDispatcher(Thread.currentThread());
                threadLocal.set(eventLoop);
            }
            long useCount = eventLoop.useCount;
            // The use count moves in steps of 4294967296 (2 to the 32nd). A count of at least one
            // step means an inline resume is already running higher up this thread's stack, so
            // cont is queued for that outer drain loop instead of recursing. Example: a count of 0
            // passes and becomes 4294967296, and a nested call then enqueues.
            if (useCount >= 4294967296L) {
                cont.u = state;
                cont.r = 1;
                eventLoop.enqueue(cont);
                return;
            }
            eventLoop.useCount = useCount + 4294967296L;
            try {
                // If the context's job is no longer active, cont is resumed with a failure built
                // from the job's cancellation exception instead of delivering value.
                WorkHandle job = cont.getContext().get(WorkHandle.ContextKey.INSTANCE);
                if (job != null && !job.isActive()) {
                    CancellationException cancellation = job.getCancellationException();
                    cont.a(state, cancellation);
                    cont.resume(pt1.a(cancellation));
                } else {
                    Object countOrElement = cont.v;
                    ExecutionContext context = delegate.getContext();
                    // The value returned here is restored in the finally block, whichever way
                    // delegate.resume exits.
                    Object oldValue = p_2.c(context, countOrElement);
                    UndispatchedScope undispatched;
                    if (oldValue != p_2.a_5) {
                        undispatched = p_2.n(delegate, context);
                    } else {
                        undispatched = null;
                    }
                    try {
                        delegate.resume(value);
                    } finally {
                        if (undispatched != null) {
                            throw null;
                        }
                        p_2.a(context, oldValue);
                    }
                }
                // Drains work queued on the loop, including continuations enqueued by nested
                // calls, until runNext reports that nothing is left.
                do {
                } while (eventLoop.runNext());
            } catch (Throwable th) {
                // A throwable from resuming or draining is passed to cont.g. The loop is released
                // on every exit once the count has been raised, including when g itself throws.
                try {
                    cont.g(th, null);
                } catch (Throwable th2) {
                    eventLoop.release();
                    throw th2;
                }
            }
            eventLoop.release();
            return;
        }
        dest.resume(value);
    }

    public boolean isLoggable(int level) {
        // Levels follow the android.util.Log constants. Anything at 4 (INFO) or above passes
        // without asking, so logWarning at 5 always writes. logDebug at 3 and logVerbose at 2
        // write only when Log.isLoggable enables the tag at that level.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void logDebug(String message) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public void logVerbose(String message) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public void logWarning(String message, Exception exception) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, exception);
        }
    }

    @Override
    public Object then(ReviewTask task) {
        // Returns null for every task without reading it.
        return null;
    }

    @Override
    public Object a_6() {
        List entries = z1_2.a;
        return pa.q.a_6().g0();
    }

    public static final ArrayCollectionView wrap(ArrayCollection receiver) {
        // Throws on a null receiver before the view is built.
        Intrinsics.checkNotNullParameter(receiver, "receiver$0");
        return new ArrayCollectionView(receiver);
    }
}
