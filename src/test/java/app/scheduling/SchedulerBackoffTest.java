/*
 * Checks SchedulerBackoff.computeDelay using a clock fixed at 1000 and one DEFAULT policy with
 * base delay 30000 and maximum 86400000. Each assertion shows one rule: the base delay, growth by
 * a factor of three per attempt, a floor set by the asked time, and the cap.
 */
package app.scheduling;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import time.Clock;
import transport.Priority;

/** The retry delay: grows by three per attempt from the base delay, never under the asked time, capped. */
public class SchedulerBackoffTest {
    private final SchedulerBackoff backoff = new SchedulerBackoff() {
        @Override
        public Clock getConfig() {
            // A fixed clock makes the asked times below exact offsets: asking for 1000 means now.
            return () -> 1000L;
        }

        @Override
        public Map<Priority, BackoffConfig> getPolicies() {
            return Collections.singletonMap(Priority.DEFAULT, new BackoffConfig() {
                @Override
                public long getBaseDelay() {
                    return 30000L;
                }

                @Override
                public Set<JobConstraint> getConstraints() {
                    return Collections.emptySet();
                }

                @Override
                public long getMaxDelay() {
                    return 86400000L;
                }
            });
        }
    };

    @Test
    public void delayGrowsPerAttemptUpToTheMaximum() {
        // Attempt 1 uses the base delay with no growth: 30000 × 3⁰ = 30000.
        assertEquals(30000L, backoff.computeDelay(Priority.DEFAULT, 1000L, 1));
        // Attempt 3: 30000 × 3² = 270000.
        assertEquals(270000L, backoff.computeDelay(Priority.DEFAULT, 1000L, 3));
        // The asked time 101000 is 100000 after the clock. That exceeds the 30000 base, so it
        // wins.
        assertEquals(100000L, backoff.computeDelay(Priority.DEFAULT, 101000L, 1));
        // 30000 × 3¹⁹ is far above the maximum, so the result is capped at 86400000.
        assertEquals(86400000L, backoff.computeDelay(Priority.DEFAULT, 1000L, 20));
    }
}
