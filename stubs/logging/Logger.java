// Stand-in for the Google Mobile Ads debug logger.
package logging;

import android.util.Log;

public final class Logger {
    public static void log(String message) {
        Log.d("Ads", message);
    }
}
