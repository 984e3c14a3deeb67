package app.event;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import app.nodes.Intervals;
import app.serverdata.Message;

/**
 * Bundles a key with its time range filters.
 */
public final class Query {

    public final Message key;

    public final TimeRange range;

    /**
     * key and range must be non-null; equals, hashCode and the range checks dereference both.
     */
    public Query(final Message key, final TimeRange range)
    {
        this.key = key;
        this.range = range;
    }

    /**
     * Creates a query for the key without any filters.
     */
    @CheckResult
    public static Query of(@NonNull final Message key)
    {
        // Every unfiltered query shares the single EMPTY range instance.
        return new Query(key, TimeRange.EMPTY);
    }

    /**
     * Does the query have no limits specified
     * @return whether there are no range limits and the default interval is used
     */
    public final boolean isUnbounded() {
        // Unlike hasNoRange, a non-default interval alone makes the query bounded.
        return this.range.start == null && this.range.end == null && this.range.interval.equals(
                Intervals.NONE);
    }

    /**
     * Does the query have no time range limits specified
     * @return whether start and end are both unset
     */
    public final boolean hasNoRange()
    {
        // Ignores the interval, so a query with only an interval still counts as having no range.
        return this.range.start == null && this.range.end == null;
    }

    @Override
    public final boolean equals(final Object object)
    {
        if (this == object) {
            return true;
        }

        if ((object == null) || (object.getClass() != Query.class)) {
            return false;
        }

        // Objects cast now
        final Query query = (Query) object;

        // same key?
        if (!this.key.equals(query.key)) {
            return false;
        }

         return this.range.equals(query.range);
    }

    @Override
    public final int hashCode()
    {
        int result = this.key.hashCode();
        result = 31 * result + this.range.hashCode();
        return result;
    }

    @NonNull
    @Override
    public final String toString()
    {
        // Renders as key:{...}; an unbounded query ends in ":{}".
        return key + ":" + this.range;
    }
}
