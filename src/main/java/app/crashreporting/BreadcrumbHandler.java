/*
 * Leaves breadcrumb registration undone: the resolver argument is ignored and only a debug message
 * is logged.
 */
package app.crashreporting;

import android.util.Log;

public final class BreadcrumbHandler implements BreadcrumbRegistrar {
    @Override
    public final void registerBreadcrumbHandler(NavBarColorResolver navBarColorResolver) {
        // Level 3 is Log.DEBUG.
        boolean isDebug = Log.isLoggable("FirebaseCrashlytics", 3);
        if (isDebug) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
