/*
 * Crash reporting tied to one activity. On an uncaught exception it cancels three notification
 * IDs, then builds a text report from the exception, the device fields from deviceInfo and one
 * level of cause. It writes the report and then delegates. The notification manager is fetched in
 * the constructor and dropped after the first crash, so a second call only rebuilds and rewrites
 * the report.
 */
package app.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Uncaught-exception handler: writes a text report to the app-private file "stack.trace", then
 * hands the exception on to the handler that was the default before the first reporter, if any.
 */
public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    /**
     * One labelled line per Build field, each ending in a newline, in the order the report shows
     * them.
     */
    public static String deviceInfo () {
        final String s = "OS VERSION - " +
                Build.VERSION.RELEASE +
                "\n" +
                "SDK VERSION - " +
                Build.VERSION.SDK_INT + "\n" +
                "DEVICE NAME - " +
                Build.DEVICE +
                "\n" +
                "DEVICE MODEL - " +
                Build.MODEL +
                "\n" +
                "PRODUCT -" +
                Build.PRODUCT +
                "\n" +
                "BRAND -" +
                Build.BRAND +
                "\n";
        return s;
    }

    public final Activity activity;
    /**
     * Receives every exception after the report is written; null when no handler existed.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public NotificationManager notificationManager;

    public CrashReporter (Activity activity) {
        // Read before this instance becomes the default handler. A reporter installed by an
        // earlier Host_Activity is skipped for the handler it wrapped, so reporters never chain.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        this.defaultHandler = previous instanceof CrashReporter
                ? ((CrashReporter) previous).defaultHandler : previous;
        this.activity = activity;
        notificationManager = (NotificationManager) this.activity.getSystemService ( Context.NOTIFICATION_SERVICE );
    }

    @Override
    public final void uncaughtException (Thread thread, Throwable th) {
        // Failures while cancelling are printed and ignored, so they cannot stop the report from
        // being written.
        if (notificationManager != null) {
            try {
                notificationManager.cancel ( 11771177 );
                notificationManager.cancel ( 996699 );
                notificationManager.cancel ( 7977 );
            } catch (Throwable e) {
                e.printStackTrace ();
            }
        }
        notificationManager = null;

        try {
            StackTraceElement[] arr = th.getStackTrace ();
            String report = th.toString () + "\n\n";
            report += "-----------Device-----------\n\n";
            report += deviceInfo ();
            report += "\n\n";
            report += "--------- Stack trace ---------\n\n";
            // Each frame goes on its own line, indented four spaces. Only the direct cause gets
            // its frames listed; deeper causes are left out.
            for (int i = 0; i < arr.length; i++) {
                report += "    " + arr[i].toString () + "\n";
            }
            report += "-------------------------------\n\n";
            report += "--------- Cause ---------\n\n";

            Throwable cause = th.getCause ();

            if (cause != null) {
                report += cause.toString () + "\n\n";
                arr = cause.getStackTrace ();
                for (int i = 0; i < arr.length; i++) {
                    report += "    " + arr[i].toString () + "\n";
                }
            }
            report += "-------------------------------\n";
            // MODE_PRIVATE replaces any earlier file, so only the latest crash is kept. getBytes
            // uses the platform default charset.
            try (FileOutputStream trace = activity.openFileOutput (
                        "stack.trace", Context.MODE_PRIVATE )) {
                trace.write ( report.getBytes () );
            } catch (IOException ioe) {
                ioe.printStackTrace ();
            }
        } catch (Exception e) {
            // Any failure while building or writing the report is printed and swallowed, so the
            // delegation below still runs.
            e.printStackTrace ();
        }
        // With no handler set before, the report is all that happens.
        if (defaultHandler != null)
            defaultHandler.uncaughtException ( thread, th );
    }

}
