/*
 * Reads a text appearance style into fields and applies them to a TextPaint: typeface, fake bold
 * and skew, size, letter spacing, color and shadow. A typeface comes from a cached font resource
 * when one exists, else from the family name or the generic family code, and fetchFont then loads
 * the resource asynchronously and reports through a TextAppearanceFontCallback. The typeface and
 * fontLoaded fields are shared by these paths: once fontLoaded is true, loadTypeface and fetchFont
 * hand back the current typeface without loading again. applyToPaint runs applyFontAsync and then
 * sets color and shadow.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.resources.TextAppearanceFontCallback;
import com.google.android.material.resources.TypefaceUtils;
import com.security.aviro.R;

public final class TextAppearance {
   /**
    * Generic family code read with default 1; ensureTypeface maps 1, 2 and 3 to sans serif, serif
    * and monospace, and any other value to the default typeface.
    */
   public final int fontFamily;
   public Typeface typeface;
   public final String fontFamilyName;
   public ColorStateList textColor;
   /**
    * Set true when a load attempt ends, whether it succeeded or failed, so later calls reuse
    * typeface instead of retrying.
    */
   public boolean fontLoaded = false;
   public float textSize;
   public final ColorStateList shadowColor;
   public final float shadowDx;
   public final float shadowDy;
   public final float shadowRadius;
   public final int textStyle;
   /**
    * Font resource id; zero means none, in which case fetchFont reports at once and
    * hasFontResource returns false.
    */
   public final int fontId;
   /**
    * Separates an unset letter spacing from an explicit 0, so applyFontToPaint overrides the
    * paint's spacing only when the style sets one.
    */
   public final boolean hasLetterSpacing;
   public final float letterSpacing;

   public TextAppearance(Context context, int styleRes) {
      TypedArray array = context.obtainStyledAttributes(styleRes, R.styleable.TextAppearance);
      this.textSize = array.getDimension(0, 0.0F);
      this.textColor = TextAttributes.loadColorStateList(context, array, 3);
      TextAttributes.loadColorStateList(context, array, 4);
      TextAttributes.loadColorStateList(context, array, 5);
      this.textStyle = array.getInt(2, 0);
      this.fontFamily = array.getInt(1, 1);
      // Prefer the attribute at index 12 and fall back to index 10.
      int fontIndex = array.hasValue(12) ? 12 : 10;
      this.fontId = array.getResourceId(fontIndex, 0);
      // The same attribute is read both as a resource id and as a string; the string is later used
      // as a family name in ensureTypeface and in log messages.
      this.fontFamilyName = array.getString(fontIndex);
      array.getBoolean(14, false);
      this.shadowColor = TextAttributes.loadColorStateList(context, array, 6);
      this.shadowDx = array.getFloat(7, 0.0F);
      this.shadowDy = array.getFloat(8, 0.0F);
      this.shadowRadius = array.getFloat(9, 0.0F);
      array.recycle();
      // Letter spacing lives in a separate styleable, so a second TypedArray is obtained for it
      // and recycled after its two reads.
      TypedArray spacingArray = context.obtainStyledAttributes(styleRes, R.styleable.MaterialTextAppearance);
      this.hasLetterSpacing = spacingArray.hasValue(0);
      this.letterSpacing = spacingArray.getFloat(0, 0.0F);
      spacingArray.recycle();
   }

   /**
    * Reports synchronously, with true, when the font is already loaded or there is no font
    * resource. Otherwise it reports through ResourcesCompat with false, and failures go to
    * onFontRetrievalFailed(reason).
    */
   public void fetchFont(Context context, final TextAppearanceFontCallback callback) {
      // Before any async load, the typeface field is filled either from the cached font resource
      // or from the family fallbacks, so the synchronous report below has a typeface to pass.
      if (hasFontResource(context)) {
         loadTypeface(context);
      } else {
         ensureTypeface();
      }

      int fontId = this.fontId;
      if (fontId == 0) {
         // With no font resource there is nothing to load, so it counts as loaded and the callback
         // gets the fallback typeface with synchronous set to true.
         fontLoaded = true;
      }

      if (fontLoaded) {
         callback.onFontRetrieved(typeface, true);
         return;
      }

      try {
         ResourcesCompat.FontCallback fontCallback = new ResourcesCompat.FontCallback() {
            @Override
            public final void onFontRetrievalFailed(int reason) {
               TextAppearance.this.fontLoaded = true;
               callback.onFontRetrievalFailed(reason);
            }

            @Override
            public final void onFontRetrieved(Typeface font) {
               TextAppearance appearance = TextAppearance.this;
               // The loaded font is re-created with textStyle so bold or italic from the style
               // carry over; the false flag marks this delivery as not synchronous.
               appearance.typeface = Typeface.create(font, appearance.textStyle);
               appearance.fontLoaded = true;
               callback.onFontRetrieved(appearance.typeface, false);
            }
         };
         // A restricted context does not load the resource; the failure, with reason -4, goes
         // through the same fontCallback, so fontLoaded is still set.
         if (context.isRestricted()) {
            fontCallback.callbackFailAsync(-4, null);
         } else {
            ResourcesCompat.getFont(context, fontId, fontCallback, null);
         }
      } catch (Resources.NotFoundException e) {
         // A missing resource is reported with reason 1, and any other exception with reason -3;
         // both mark the font as loaded so it is not requested again.
         fontLoaded = true;
         callback.onFontRetrievalFailed(1);
      } catch (Exception e) {
         Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
         fontLoaded = true;
         callback.onFontRetrievalFailed(-3);
      }

   }

   /**
    * Returns true only when fontId is non-zero, the context is not restricted and ResourcesCompat
    * already holds the font in its cache; it does not start a load.
    */
   public boolean hasFontResource(Context context) {
      int fontId = this.fontId;
      Typeface cached;
      if (fontId != 0) {
         if (!context.isRestricted()) {
            cached = ResourcesCompat.getCachedFont(context, fontId);
         } else {
            cached = null;
         }
      } else {
         cached = null;
      }

      return cached != null;
   }

   /**
    * With a cached font the paint gets it at once and callback is not invoked; otherwise the paint
    * first gets the fallback typeface, and fetchFont applies the real font later through
    * AppearanceFontCallback, which then notifies callback.
    */
   public void applyFontAsync(Context context, TextPaint paint, TextAppearanceFontCallback callback) {
      if (this.hasFontResource(context)) {
         this.applyFontToPaint(context, paint, this.loadTypeface(context));
      } else {
         this.ensureTypeface();
         this.applyFontToPaint(context, paint, this.typeface);
         this.fetchFont(context, new AppearanceFontCallback(this, context, paint, callback));
      }

   }

   public void applyFontToPaint(Context context, TextPaint paint, Typeface typeface) {
      Typeface adjusted = TypefaceUtils.maybeCopyWithFontWeightAdjustment(context.getResources().getConfiguration(), typeface);
      // The original typeface is kept when TypefaceUtils.maybeCopyWithFontWeightAdjustment returns null.
      if (adjusted != null) {
         typeface = adjusted;
      }

      paint.setTypeface(typeface);
      // Style bits asked for by textStyle that the typeface lacks are emulated. Example: textStyle
      // 3 (bold italic) on a typeface of style 1 gives ~1 & 3 = 2, so no fake bold but a -0.25
      // skew for italic.
      int missingStyle = ~typeface.getStyle() & this.textStyle;
      paint.setFakeBoldText((missingStyle & 1) != 0);
      float skew;
      if ((missingStyle & 2) != 0) {
         skew = -0.25F;
      } else {
         skew = 0.0F;
      }

      paint.setTextSkewX(skew);
      paint.setTextSize(this.textSize);
      if (this.hasLetterSpacing) {
         paint.setLetterSpacing(this.letterSpacing);
      }

   }

   /**
    * Fills typeface only when it is null, first from fontFamilyName and then from the generic
    * family code, so a typeface already set by a font load is kept.
    */
   public void ensureTypeface() {
      if (this.typeface == null) {
         String familyName = this.fontFamilyName;
         if (familyName != null) {
            this.typeface = Typeface.create(familyName, this.textStyle);
         }
      }

      if (this.typeface == null) {
         int family = this.fontFamily;
         if (family != 1) {
            if (family != 2) {
               if (family != 3) {
                  this.typeface = Typeface.DEFAULT;
               } else {
                  this.typeface = Typeface.MONOSPACE;
               }
            } else {
               this.typeface = Typeface.SERIF;
            }
         } else {
            this.typeface = Typeface.SANS_SERIF;
         }

         // The generic typeface is re-created with textStyle so the requested bold or italic is
         // applied.
         this.typeface = Typeface.create(this.typeface, this.textStyle);
      }

   }

   /**
    * Synchronous counterpart of fetchFont: tries ResourcesCompat.getFont directly, falls back to
    * ensureTypeface, and marks the font loaded even when loading failed.
    */
   public Typeface loadTypeface(Context context) {
      if (this.fontLoaded) {
         return this.typeface;
      } else {
         if (!context.isRestricted()) {
            try {
               Typeface font = ResourcesCompat.getFont(context, this.fontId);
               // Assigning font first overwrites any earlier typeface, even with null, which
               // ensureTypeface then fills from the family fallbacks.
               this.typeface = font;
               if (font != null) {
                  this.typeface = Typeface.create(font, this.textStyle);
               }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
               // Falls back to the family-based typeface below.
            } catch (Exception e) {
               Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            }
         }

         this.ensureTypeface();
         this.fontLoaded = true;
         return this.typeface;
      }
   }

   public void applyToPaint(Context context, TextPaint paint, TextAppearanceFontCallback callback) {
      this.applyFontAsync(context, paint, callback);
      ColorStateList colors = this.textColor;
      int color;
      if (colors != null) {
         // Color is picked for the paint's drawableState, with the list default as fallback;
         // without a color list the text is opaque black.
         color = colors.getColorForState(paint.drawableState, colors.getDefaultColor());
      } else {
         color = -16777216;
      }

      paint.setColor(color);
      colors = this.shadowColor;
      if (colors != null) {
         color = colors.getColorForState(paint.drawableState, colors.getDefaultColor());
      } else {
         // Color 0 is fully transparent, so a style without shadowColor draws no visible shadow.
         color = 0;
      }

      paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, color);
   }
}
