// Stand-in for datatransport's SQLiteEventStore (renamed b3.w_2): keeps the count of dropped events
// per log source and reason.
package b3;

import java.util.HashMap;

import x2.c_2;

public final class w_2 {
    public static final r2.b_2 u = new r2.b_2("proto");

    public final HashMap<String, Long> dropped = new HashMap<>();

    /** A function over a database cursor or request. */
    public interface a_2 {
        Object apply(Object obj);
    }

    public final void i(long count, c_2.a_2 reason, String logSource) {
        String key = logSource + "/" + reason;
        Long old = dropped.get(key);
        // Counts live only in this map, keyed "source/reason", whereas SQLiteEventStore records
        // them in its database.
        dropped.put(key, (old == null ? 0L : old) + count);
    }
}
