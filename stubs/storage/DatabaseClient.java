// Stand-in for datatransport's ClientHealthMetricsStore: the count of recorded client metrics.
package storage;

public interface DatabaseClient {
    long getCount();
}
