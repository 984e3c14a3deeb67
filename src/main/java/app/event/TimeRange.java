/*
 * A mutable range filter: an optional start and end value, each with an optional child key name,
 * plus an interval that defaults to Intervals.NONE. toMap writes only the parts that are set,
 * under short keys, and toString prints that map. equals and hashCode cover every field.
 */
package app.event;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Objects;

import app.nodes.ChildKey;
import app.nodes.DataNode;
import app.nodes.Interval;
import app.nodes.Intervals;

public final class TimeRange {

    /**
     * The shared instance used by Query.of; because its fields are public, writing to one would
     * change every query built that way.
     */
    public final static TimeRange EMPTY = new TimeRange();
    public DataNode start = null;

    public ChildKey startName = null;
    public DataNode end = null;

    public ChildKey endName = null;

    public Interval interval = Intervals.NONE;

    public TimeRange()
    {
        // empty constructor
    }

    /**
     * Unset values and the default interval are left out.
     *
     * @return HashMap containing the time-range/interval
     */
    @NonNull
    public final HashMap<String, Object> toMap()
    {
        HashMap<String, Object> map = new HashMap<>();

        if (hasStart()) {
            map.put("sp", start.getValue());

            // A start name is written only together with a start value; a start with no name gives
            // just "sp".
            if (startName != null) {
                map.put("sn", startName.name);
            }
        }

        // Same rule for the end: "en" appears only when "ep" does.
        if (end != null) {
            map.put("ep", end.getValue());
            if (endName != null) {
                map.put("en", endName.name);
            }
        }

        // The default interval is left out, so a fresh TimeRange maps to an empty map and prints
        // as {}.
        if (!interval.equals(Intervals.NONE)) {
            map.put("i", interval.toValue());
        }
        return map;
    }

    public final boolean hasStart() {
        return start != null;
    }

    @Override
    public final boolean equals(final Object object)
    {
        if (this == object) {
            return true;
        }

        if ((object == null) || (object.getClass() != TimeRange.class)) {
            return false;
        }

        // Objects cast now
        final TimeRange other = (TimeRange) object;

        if (!Objects.equals(interval, other.interval)) {
            return false;
        }
        if (!Objects.equals(endName, other.endName)) {
            return false;
        }
        if (!Objects.equals(end, other.end)) {
            return false;
        }
        if (!Objects.equals(startName, other.startName)) {
            return false;
        }
        if (!Objects.equals(start, other.start)) {
            return false;
        }
        return hasStart() == other.hasStart();
    }

    @Override
    public final int hashCode()
    {
        int result = 0;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = 31 * result + (this.hasStart() ? 1231 : 1237);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        result = 31 * result + (startName != null ? startName.hashCode() : 0);
        result = 31 * result + (end != null ? end.hashCode() : 0);
        result = 31 * result + (endName != null ? endName.hashCode() : 0);
        result = 31 * result + (interval != null ? interval.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public final String toString()
    {
        return this.toMap().toString();
    }
}
