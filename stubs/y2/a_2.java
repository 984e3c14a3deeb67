// Stand-in for datatransport's Logging (renamed y2.a_2): tagged android.util.Log calls.
package y2;

import android.util.Log;

public final class a_2 {
    /**
     * The tag is never shortened here, while the library cuts it to 23 characters below API 26.
     */
    public static String c(String tag) {
        return "TRuntime.".concat(tag);
    }

    public static void a(Object arg, String tag, String format) {
        String t = c(tag);
        if (Log.isLoggable(t, Log.DEBUG)) {
            Log.d(t, String.format(format, arg));
        }
    }

    public static void b(String tag, String message, Throwable e) {
        String t = c(tag);
        if (Log.isLoggable(t, Log.ERROR)) {
            Log.e(t, message, e);
        }
    }
}
