/*
 * Fires a batch of events in list order on whatever thread runs it, and logs each one at debug
 * level through the raiser's logger when that logger is enabled.
 */
package app.event;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class EventDispatchTask implements Runnable {

    public final EventRaiser raiser;

    public final ArrayList<Event> events;

    public EventDispatchTask(@NonNull EventRaiser raiser, @NonNull ArrayList<Event> events)
    {
        this.raiser = raiser;
        this.events = events;
    }

    @Override
    public final void run()
    {
        for (Event event : events)
        {
            // Checking first avoids building the message string when logging is off.
            if (raiser.logger.isEnabled()) {
                raiser.logger.debug("Raising " + event.toString(), null, new Object[0]);
            }
            event.fire();
        }
    }
}
