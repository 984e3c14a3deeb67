/*
 * Checks what a query's time range sends and how queries compare. The range has a start, a start
 * name and an end; the end name stays unset. toMap must carry exactly the set parts under short
 * keys. Query.of builds a query with no range, which counts as unbounded and equals another query
 * built the same way.
 */
package app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.nodes.ChildKey;
import app.serverdata.Message;

import org.junit.Test;

import java.util.HashMap;

/** A query's time range: what it sends (toMap) and how queries compare. */
public class QueryTest {

    @Test
    public void rangeSendsOnlyItsSetBoundsUnderShortKeys() {
        TimeRange range = new TimeRange();
        range.start = () -> 5L;
        range.startName = new ChildKey("a");
        range.end = () -> 9L;
        Query bounded = new Query(new Message("/events"), range);
        Query unfiltered = Query.of(new Message("/events"));

        HashMap<String, Object> expected = new HashMap<>();
        expected.put("sp", 5L);
        expected.put("sn", "a");
        expected.put("ep", 9L);
        // No entry appears for the unset end name, so the map holds exactly three keys.
        assertEquals(expected, range.toMap());
        assertFalse(bounded.isUnbounded());
        assertTrue(unfiltered.isUnbounded());
        // An unbounded query prints its path followed by an empty range.
        assertEquals("/events:{}", unfiltered.toString());
        // Equality covers the range as well as the path: same path, different range, not equal.
        assertNotEquals(unfiltered, bounded);
        assertEquals(unfiltered, Query.of(new Message("/events")));
    }
}
