/*
 * Formats a moment some seconds in the past as yyyyMMddHHmmss and checks the wording timeAgo gives
 * for it. Elapsed time is rounded down to the largest whole unit, with each unit's capitalisation
 * and plural exactly as the method writes them. Unparsable or null input gives an empty string.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The "Last Scan ... ago" wording of AppUtils.timeAgo. */
public class AppUtilsTest {
    private static String ago(long seconds) {
        // The stamp holds whole seconds only. Subtracting seconds * 1000 from the current time
        // places it that far back.
        return AppUtils.timeAgo(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() - seconds * 1000)));
    }

    @Test
    public void roundsDownToTheLargestUnit() {
        // Even a 5-second gap is reported as 1 minute.
        assertEquals("1 minute ago", ago(5));
        assertEquals("5 minutes ago", ago(5 * 60 + 10));
        assertEquals("3 hours ago", ago(3 * 3600 + 60));
        assertEquals("2 Days ago", ago(2 * 86400 + 60));
        // 15 days is 2 whole weeks plus one day, and rounding down gives 2.
        assertEquals("2 Week ago", ago(15 * 86400));
        assertEquals("2 Months ago", ago(65 * 86400));
        assertEquals("1 Years ago", ago(400 * 86400));
        assertEquals("", AppUtils.timeAgo("not a time"));
        assertEquals("", AppUtils.timeAgo(null));
    }
}
