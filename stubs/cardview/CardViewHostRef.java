// Stand-in for androidx.cardview's CardView delegate: the card, its background and shadow padding.
package cardview;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CardViewHostRef implements CardViewDelegate {
    public final CardViewHost host;
    public Drawable background;
    public final Rect shadowPadding = new Rect();

    public CardViewHostRef(CardViewHost host, Drawable background) {
        this.host = host;
        this.background = background;
    }

    public void setShadowPadding(int left, int top, int right, int bottom) {
        // Only records the padding, whereas CardView's delegate also pads the card by it.
        shadowPadding.set(left, top, right, bottom);
    }
}
