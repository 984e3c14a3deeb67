// Stand-in for the text view's font state: the typeface asked for, and whether its load is pending.
package textfont;

import android.graphics.Typeface;

public final class FontState {
    public Typeface typeface;
    public boolean pending;

    public boolean matches(Typeface loaded) {
        return typeface == loaded;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }
}
