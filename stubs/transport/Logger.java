// Stand-in for datatransport's Encoding of stored events.
package transport;

public final class Logger {
}
