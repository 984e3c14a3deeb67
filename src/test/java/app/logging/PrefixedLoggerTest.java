/*
 * Checks PrefixedLogger writing through AndroidLogger under the tag RepoOperation. It expects each
 * message prefixed with "net - ", debug output dropped, and errors followed by their stack trace.
 * Robolectric's ShadowLog captures what reaches android.util.Log.
 */
package app.logging;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** PrefixedLogger over AndroidLogger: prefixed messages at their level, debug filtered out. */
@RunWith(RobolectricTestRunner.class)
public class PrefixedLoggerTest {
    @Test
    public void logsPrefixedMessagesAboveDebug() {
        PrefixedLogger logger = new PrefixedLogger(new AndroidLogger(), "RepoOperation", "net");

        // The format string, null throwable and argument 1 must produce no log entry at all, which
        // is why only two entries are expected.
        logger.debug("hidden %d", null, 1);
        logger.warn("slow");
        logger.error("failed", new IllegalStateException("x"));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("RepoOperation");
        assertEquals(2, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("net - slow", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        // The error text is the message, a newline, then the exception's trace starting with its
        // class and message.
        assertEquals(true, logs.get(1).msg.startsWith("net - failed\njava.lang.IllegalStateException: x"));
    }
}
