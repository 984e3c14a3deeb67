// Stand-in for datatransport's LogEventDropped (renamed x2.c_2): the reasons an event is dropped.
package x2;

public final class c_2 {
    public enum a_2 {
        /**
         * Only MESSAGE_TOO_OLD exists here, while the library's reason enum has more values.
         */
        MESSAGE_TOO_OLD
    }
}
