/*
 * Wraps another font callback so that a retrieved typeface is first applied to a TextPaint through
 * the TextAppearance and then forwarded with the same synchronous flag, while failures are
 * forwarded unchanged. TextAppearance.applyFontAsync creates it when the font is not cached, so
 * the paint is updated again once loading ends.
 */
package app.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class AppearanceFontCallback extends TextAppearanceFontCallback {
   public final TextAppearance appearance;
   public final Context context;
   public final TextPaint paint;
   public final TextAppearanceFontCallback callback;

   public AppearanceFontCallback(TextAppearance appearance, Context context, TextPaint paint, TextAppearanceFontCallback callback) {
      this.appearance = appearance;
      this.context = context;
      this.paint = paint;
      this.callback = callback;
   }

   @Override
   public void onFontRetrieved(Typeface typeface, boolean synchronous) {
      // The paint is updated before the wrapped callback runs, so that callback already sees the
      // paint carrying the new font.
      this.appearance.applyFontToPaint(this.context, this.paint, typeface);
      this.callback.onFontRetrieved(typeface, synchronous);
   }

   @Override
   public void onFontRetrievalFailed(int reason) {
      this.callback.onFontRetrievalFailed(reason);
   }
}
