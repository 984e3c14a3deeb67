package app.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.fragment.app.z_2;

/**
 * Applies the delivered typeface to the paint before forwarding it; failures are forwarded without
 * touching the paint.
 */
public final class AppearanceFontCallback extends z_2 {
   public final TextAppearance appearance;
   public final Context context;
   public final TextPaint paint;
   public final z_2 callback;

   public AppearanceFontCallback(TextAppearance appearance, Context context, TextPaint paint, z_2 callback) {
      this.appearance = appearance;
      this.context = context;
      this.paint = paint;
      this.callback = callback;
   }

   @Override
   public void o(Typeface typeface, boolean synchronous) {
      this.appearance.applyFontToPaint(this.context, this.paint, typeface);
      this.callback.o(typeface, synchronous);
   }

   @Override
   public void n(int reason) {
      this.callback.n(reason);
   }
}
