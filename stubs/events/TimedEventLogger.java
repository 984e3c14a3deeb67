// Stand-in for a renamed Crashlytics internal (the blocking analytics event logger): logs events through a
// callback, waiting in the given time unit.
package events;

import java.util.concurrent.TimeUnit;

import support.IndexedCallback;

public class TimedEventLogger {
    public final IndexedCallback callback;
    public final TimeUnit unit;

    public TimedEventLogger(IndexedCallback callback, TimeUnit unit) {
        this.callback = callback;
        this.unit = unit;
    }
}
