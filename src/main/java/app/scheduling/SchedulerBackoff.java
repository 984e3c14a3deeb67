/*
 * Holds a clock and per-priority backoff settings, and computes how long to wait before a job's
 * next attempt from the priority, a target time and the attempt number.
 */
package app.scheduling;

import com.google.auto.value.AutoValue;

import java.util.Map;
import java.util.Set;

import time.Clock;
import transport.Priority;

@AutoValue
public abstract class SchedulerBackoff {

    public enum JobConstraint {
        NETWORK_UNMETERED,
        DEVICE_IDLE,
        DEVICE_CHARGING
    }

    public abstract Clock getConfig();

    public abstract Map<Priority, BackoffConfig> getPolicies();

    public final long computeDelay(Priority priority, long time, int type) {

        // Time remaining until the given time; it is negative once that time has passed.
        long monotonicDelta = time - getConfig().now();

        // A priority without a policy gives null here, so the next line throws
        // NullPointerException.
        BackoffConfig backoffConfig = getPolicies().get(priority);

        long multiplier = backoffConfig.getBaseDelay();

        int previousAttempt = type - 1;
        // A base delay of 1 or less is replaced by 2. For attempt 1 the product below is 0, log(0)
        // is negative infinity, the ratio becomes -0.0, and max picks 1.0.
        long maxKbDelta = multiplier > 1L ? multiplier : 2L;

        double logFactor = Math.max(
                1.0,
                Math.log(10000.0) / Math.log(
                        maxKbDelta * previousAttempt
                )
        );

        // For example, a base of 1000 at attempt 2 gives 3^1 × 1000 × log(10000)/log(1000), which
        // is about 4000.
        multiplier = (long) (Math.pow(3.0, previousAttempt) * multiplier * logFactor);

        // The delay is never shorter than the time remaining, and the result is then capped at the
        // policy's max delay.
        multiplier = Math.max(multiplier, monotonicDelta);

        return Math.min(
                multiplier, backoffConfig.getMaxDelay()
        );
    }

    @AutoValue
    public abstract static class BackoffConfig {
        public abstract long getBaseDelay();

        public abstract Set<JobConstraint> getConstraints();

        public abstract long getMaxDelay();

        @AutoValue.Builder
        public abstract static class BackoffConfigBuilder {
        }
    }
}
