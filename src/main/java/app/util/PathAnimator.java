/*
 * Moves a RippleBackground along a Path by posting PathTicker runnables on one shared Handler.
 * Each tick sets the view's translation to the next sampled point and reposts itself. The ripples
 * map, keyed by the view's hashCode, lets a new start for the same view first remove the previous
 * ticker's callbacks. Both static fields are created lazily on the first startRipple call, and new
 * Handler() binds to that thread's Looper.
 */
package app.util;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.util.Pair;
import android.view.View;

import com.security.aviro.Usage.RippleBackground;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class PathAnimator {

    public static final class PathTicker implements Runnable {
        public final Pair<Float, Float>[] points;
        public final WeakReference<View> viewRef;
        public final int period, step;
        public int index;

        @SuppressWarnings ("unchecked")
        public PathTicker (RippleBackground v, Path path, int period, int step) {
            final WeakReference<View> ctx = new WeakReference<> ( v );
            // The path is measured as closed and sampled about once per unit of length. A length
            // of 100.7 gives 100 points spaced 1.007 apart.
            final PathMeasure measure = new PathMeasure ( path, true );
            final float total = measure.getLength ();
            final int num_samples = (int) (measure.getLength ());
            final Pair<Float, Float>[] samples = new Pair[num_samples];
            final float diff = total / num_samples;
            float pos[] = new float[2];

            // Sample the path at evenly spaced distances along its length
            float v1 = 0.0f;
            for (int i = 0; v1 < total && i < num_samples; i++, v1 += diff) {
                measure.getPosTan ( v1, pos, null );
                samples[i] = Pair.create ( pos[0], pos[1] );
            }

            this.viewRef = ctx;
            this.points = samples;
            this.period = period;
            this.step = Math.max ( step, 0 );
            this.index = 0;
        }

        @Override
        public final void run () {
            // The index jumps step + 1 points per tick and wraps. With 100 points and step 2 it
            // goes 3, 6, ..., 99, then 2. Once the view has been garbage-collected the ticker
            // stops reposting.
            index += step + 1;
            index %= points.length;
            final Pair<Float, Float> pos = points[index];
            final View view = viewRef.get ();
            if (view != null) {
                view.setTranslationX ( pos.first );
                view.setTranslationY ( pos.second );
                handler.postDelayed ( this, period );
            }
        }

    }

    /**
     * Maps a view's hashCode to its running ticker, so starting again for the same view replaces
     * the earlier animation.
     */
    public static HashMap<Integer, PathTicker> ripples;
    public static Handler handler;

    /**
     * Starts a new translation animation for the given view using the given path
     */
    public static void startRipple ( RippleBackground view, Path path,
                                     int period, int step) {
        if (ripples == null)
            ripples = new HashMap<> ();
        if (handler == null)
            handler = new Handler ();
        if (ripples.containsKey ( view.hashCode () ))
            if (ripples != null && handler != null) {
                final PathTicker runnable = ripples.get ( view.hashCode () );
                if (runnable != null) {
                    handler.removeCallbacks ( runnable );
                    ripples.remove ( view.hashCode () );
                }
            }
        PathTicker translator =
                new PathTicker ( view, path, period, step );
        ripples.put ( view.hashCode (), translator );
        handler.postDelayed ( translator, period );
    }
}
