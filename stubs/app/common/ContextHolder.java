// Stand-in for Play Core's context module of the in-app update component: holds the context the
// update manager is built with.
package app.common;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
