// Stand-in for a renamed Crashlytics internal (the analytics connector listener): forwards analytics events to
// the receiver and logger set on it.
package analytics;

public class AnalyticsListener {
    public Object eventReceiver;
    public Object eventLogger;
}
