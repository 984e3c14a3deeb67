/*
 * Loads a built-in AppCompat text style into TextAppearance, applies it to a fresh paint and
 * records every font callback. After the main looper has run its posted work, the paint must carry
 * the style's large text size and the appearance's own typeface. The callback must also have
 * reported exactly one failure code and no success.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;
import com.security.aviro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** TextAppearance: a style's size and typeface reach the paint, and the callback hears how the font lookup ended. */
@RunWith(RobolectricTestRunner.class)
public class TextAppearanceTest {
    @Test
    public void appliesTheStyleToThePaint() {
        Context context = RuntimeEnvironment.getApplication();
        TextAppearance appearance = new TextAppearance(context, R.style.TextAppearance_AppCompat_Large);
        TextPaint paint = new TextPaint();
        // Receives either the typeface and its synchronous flag on success, or the reason code on
        // failure, in call order, so the list shows which path ran and how often.
        List<Object> reported = new ArrayList<>();

        appearance.applyToPaint(context, paint, new TextAppearanceFontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface, boolean synchronous) {
                reported.add(typeface);
                reported.add(synchronous);
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                reported.add(reason);
            }
        });

        // Runs the tasks posted to the main thread, so a callback delivered later than
        // applyToPaint is already in the list when the asserts run.
        shadowOf(Looper.getMainLooper()).idle();

        // A delta of 0 requires exactly the dimension the large style refers to.
        assertEquals(context.getResources().getDimension(R.dimen.abc_text_size_large_material), paint.getTextSize(), 0.0f);
        assertSame(appearance.typeface, paint.getTypeface());
        // The style names a system family ("sans-serif"), not a font resource: that lookup fails with -3 and the
        // family's typeface stays.
        assertEquals(List.of(-3), reported);
    }
}
