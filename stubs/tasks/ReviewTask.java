// Stand-in for Play Core's Task: completes once with a result or an exception; listeners are called
// on the main thread when it completes (at once if it already has).
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class ReviewTask {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean complete;
    private Object result;
    private Exception exception;

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            if (exception != null) {
                // A failed task throws a plain RuntimeException wrapping its exception here, where
                // the library throws RuntimeExecutionException, a subclass of RuntimeException.
                throw new RuntimeException(exception);
            }
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public ReviewTask addOnCompleteListener(OnCompleteListener listener) {
        return whenComplete(() -> listener.onComplete(this));
    }

    public ReviewTask addOnFailureListener(OnFailureListener listener) {
        return whenComplete(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
    }

    private ReviewTask whenComplete(Runnable call) {
        synchronized (lock) {
            if (!complete) {
                pending.add(call);
                return this;
            }
        }
        main.post(call);
        return this;
    }

    final boolean complete(Object value, Exception error) {
        List<Runnable> calls;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            calls = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable call : calls) {
            main.post(call);
        }
        return true;
    }
}
