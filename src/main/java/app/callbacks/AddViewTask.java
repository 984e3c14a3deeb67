/*
 * Runnable that, when run, adds a stored child view to a stored container; requireNonNull makes a
 * null container fail with NullPointerException before addView is reached.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class AddViewTask implements Runnable {
    public final ViewGroup host;
    public final View child;
    
    public AddViewTask(final ViewGroup host, final View child) {
        this.host = host;
        this.child = child;
    }

    @Override
    public void run() {
        ViewGroup container = Objects.requireNonNull(host);
        container.addView(child);
    }
}
