// Stand-in for a renamed Crashlytics internal (the breadcrumb analytics event receiver): receives the events
// handed to it; encode is Tink's SecretBytes.copyFrom (both named Base64Encoder here).
package encoding;

import java.util.ArrayList;

import records.QueuedEvent;

public class Base64Encoder {
    public final ArrayList<QueuedEvent> received = new ArrayList<>();

    /** A copy of key bytes. */
    public static byte[] encode(byte[] bytes) {
        return bytes.clone();
    }

    public void accept(QueuedEvent event) {
        received.add(event);
    }
}
