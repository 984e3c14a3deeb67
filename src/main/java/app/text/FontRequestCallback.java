/*
 * Clears the pending flag on a holder's font state when a font request ends, unless the cancelled
 * flag is set. On success it checks the loaded typeface against the state; on failure no typeface
 * arrives, so it checks the typeface given at construction.
 */
package app.text;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

import textfont.FontState;
import textfont.TextFontHolder;

public final class FontRequestCallback extends TextAppearanceFontCallback {
   /**
    * Nothing in this class sets it; when true, both callbacks return without touching the font
    * state.
    */
   public boolean cancelled;
   public final Typeface typeface;
   public final FontRequestCallback.TypefaceHost host;

   public FontRequestCallback(TextFontHolder host, Typeface typeface) {
      this.typeface = typeface;
      this.host = host;
   }

   @Override
   public void onFontRetrieved(Typeface loaded, boolean synchronous) {
      if (!this.cancelled) {
         // The host field is typed as the empty TypefaceHost interface, so it is cast back to
         // TextFontHolder to reach its fontState.
         FontState fontState = ((TextFontHolder) host).fontState;
         if (fontState.matches(loaded)) {
            fontState.setPending(false);
            return;
         }
      }

   }

   @Override
   public void onFontRetrievalFailed(int reason) {
      if (!this.cancelled) {
         FontState fontState = ((TextFontHolder) host).fontState;
         if (fontState.matches(typeface)) {
            fontState.setPending(false);
         }
      }

   }

   public interface TypefaceHost {
   }
}
