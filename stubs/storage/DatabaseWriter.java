// Stand-in for datatransport's SQLiteEventStore: its database operation type, encoding, clock and the
// record of dropped events.
package storage;

import java.util.HashMap;

import metrics.DroppedEvent;
import time.Clock;
import transport.Logger;

public class DatabaseWriter {
    public interface Operation {
        Object apply(Object input);
    }

    public static final Logger LOGGER = new Logger();

    public final Clock clock;
    /** Dropped-event counts by log source and reason. */
    public final HashMap<String, Integer> dropped = new HashMap<>();

    public DatabaseWriter(Clock clock) {
        this.clock = clock;
    }

    public void recordFailure(int count, DroppedEvent.Reason reason, String logSource) {
        dropped.merge(logSource + "/" + reason, count, Integer::sum);
    }
}
