// Stand-in for datatransport's LogEventDropped: why events were dropped.
package metrics;

public final class DroppedEvent {
    public enum Reason {
        MAX_RETRIES_REACHED
    }
}
