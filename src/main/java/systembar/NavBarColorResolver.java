/*
 * Computes an opaque navigation bar colour from the activity's current theme.
 */
package systembar;

import android.app.Activity;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;

public final class NavBarColorResolver {
    // The landscape navigation bar: the theme's background colour, fully opaque.
    public static int resolve(Activity activity) {
        TypedValue tv = new TypedValue();
        // Passing true resolves references, so tv.data holds the final colour value rather than a
        // resource id.
        activity.getTheme().resolveAttribute(android.R.attr.colorBackground, tv, true);
        // Only the alpha byte is replaced. For example, a theme colour at half alpha comes back
        // with the same RGB and alpha 255.
        return ColorUtils.setAlphaComponent(tv.data, 255);
    }
}
