/*
 * Static helpers that read colors, dimensions and drawables from styled attribute arrays,
 * preferring AppCompat loading for referenced resources and otherwise the array's own value, plus
 * a font scale check.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public final class TextAttributes {

    /**
     * A resource reference is loaded through AppCompatResources; when the index is unset, holds a
     * plain value, or that lookup returns null, the array's own getColorStateList result is
     * returned.
     */
    public static ColorStateList loadColorStateList(Context context, TypedArray array, int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = AppCompatResources.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }

        return array.getColorStateList(index);
    }

    /**
     * Same lookup order as loadColorStateList, reading through the TintTypedArray attributes.
     */
    public static ColorStateList loadColorStateListCompat(Context context, TintTypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = AppCompatResources.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }

        return attributes.getColorStateList(index);
    }

    public static int loadDimensionPixelSize(Context context, TypedArray array, int index, int defaultValue) {
        TypedValue value = new TypedValue();
        // A theme attribute reference is resolved against the current theme.
        if (array.getValue(index, value) && value.type == 2) {
            // value.data holds the referenced attribute id, so a one-entry theme array is
            // obtained, read with defaultValue as fallback, and recycled before returning.
            TypedArray themeArray = context.getTheme().obtainStyledAttributes(new int[]{value.data});
            int size = themeArray.getDimensionPixelSize(0, defaultValue);
            themeArray.recycle();
            return size;
        } else {
            return array.getDimensionPixelSize(index, defaultValue);
        }
    }

    /**
     * Same preference order as loadColorStateList: AppCompatResources for a non-zero resource id,
     * then the array's getDrawable.
     */
    public static Drawable loadDrawable(Context context, TypedArray array, int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }

        return array.getDrawable(index);
    }

    public static boolean isLargeFontScale(Context context) {
        // The bound is inclusive, so a scale of 1.3 counts as large and 1.15 does not.
        if (context.getResources().getConfiguration().fontScale >= 1.3F) {
            return true;
        } else {
            return false;
        }
    }
}
