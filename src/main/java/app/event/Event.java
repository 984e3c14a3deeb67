package app.event;

import androidx.annotation.NonNull;

/**
 * One queued notification; toString is required because dispatch logs each event.
 */
public interface Event {

    /** Notifies the listener of this event. */
    void fire();

    @NonNull
    @Override
    String toString();
}
