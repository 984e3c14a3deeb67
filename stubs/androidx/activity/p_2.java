// Stand-in for the renamed view-binding helper of the decompiled code ("p_2.d"): finds a child view by id under a
// root, as androidx.viewbinding.ViewBindings.findChildViewById does; e and n are two kotlinx.coroutines helpers
// the decompile also named p_2.
package androidx.activity;

import android.view.View;
import android.view.ViewGroup;

public final class p_2 {

    private p_2() {
    }

    public static View d(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // Also kotlinx.coroutines' handleCoroutineException, under the same renamed name: hands the exception
    // to the current thread's uncaught-exception handler.
    public static void e(Object context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }

    // Also kotlinx.coroutines' updateUndispatchedCompletion: the undispatched coroutine that the
    // continuation resumes, if it is one.
    public static app.coroutines.UndispatchedScope n(app.continuation.Resumable continuation,
                                                     app.continuation.ExecutionContext context) {
        return continuation instanceof app.coroutines.UndispatchedScope
                ? (app.coroutines.UndispatchedScope) continuation : null;
    }
}
