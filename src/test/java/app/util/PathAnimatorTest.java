/*
 * Starts PathAnimator on a ripple view with a circle of radius 20 centred on the origin, then
 * advances the main looper in 16 ms steps. After the first step, the ripple's translation lies on
 * the circle. After the next, it has moved by the distance that the step argument implies.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Path;
import android.os.Looper;

import com.security.aviro.Usage.RippleBackground;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The realtime-protection orbit: PathAnimator moves the ripple along its closed path, every period. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PathAnimatorTest {
    @Test
    public void movesTheRippleAlongThePathEachPeriod() {
        RippleBackground ripple = new RippleBackground(RuntimeEnvironment.getApplication(), null);
        Path circle = new Path();
        // The circle's length is 2π·20 ≈ 125.66.
        circle.addCircle(0.0f, 0.0f, 20.0f, Path.Direction.CW);

        // 16 is the duration each idleFor below advances, so each idle covers one period. 1 is the
        // step that the later comment adds one to.
        PathAnimator.startRipple(ripple, circle, 16, 1);
        // Nothing moves before the first period has passed.
        assertEquals(0.0f, ripple.getTranslationX(), 0.0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        float x = ripple.getTranslationX(), y = ripple.getTranslationY();

        // The distance from the origin must equal the radius within 0.1, which puts the ripple on
        // the path.
        assertEquals(20.0f, (float) Math.hypot(x, y), 0.1f);
        // Each period moves step + 1 = 2 samples of about one unit of length each.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        assertNotEquals(x, ripple.getTranslationX(), 0.0f);
        double step = Math.hypot(ripple.getTranslationX() - x, ripple.getTranslationY() - y);
        // Worked number: (int)(2π·20) = 125 samples share a length of ≈125.66, so one sample is
        // ≈1.005 long and two samples are ≈2.011.
        assertEquals(2.0 * 2 * Math.PI * 20 / (int) (2 * Math.PI * 20), step, 0.05);
    }
}
