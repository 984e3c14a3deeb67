// Stand-in for a renamed Crashlytics internal: one analytics event queued before a receiver was connected.
package records;

public class QueuedEvent {
}
