// Stand-in for Firebase Realtime Database's default (priority) index.
package app.nodes;

public final class Intervals {
    public static final Interval NONE = new Interval(".priority");
}
