// Stand-in for the text view that owns a font state while its font loads.
package textfont;

import app.text.FontRequestCallback;

public class TextFontHolder implements FontRequestCallback.TypefaceHost {
    public final FontState fontState = new FontState();
}
