// Stand-in for a renamed Firebase Analytics connector: registers a listener for one event origin and returns its
// handle, or null when that origin already has a listener.
package connector;

import analytics.AnalyticsListener;

public interface AnalyticsConnector {
    ListenerHandle registerListener(String origin, AnalyticsListener listener);
}
