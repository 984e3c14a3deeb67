// Stand-in for a renamed Crashlytics internal (the analytics deferred proxy): queues analytics events until a
// receiver and logger are connected.
package analytics;

import java.util.ArrayList;

import records.QueuedEvent;

public class AnalyticsBridge {
    public final ArrayList<QueuedEvent> pendingEvents = new ArrayList<>();
    public Object eventReceiver;
    public Object eventLogger;
}
