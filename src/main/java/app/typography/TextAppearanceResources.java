/*
 * Static helpers that read a color list or drawable from a styled attribute array, preferring
 * AppCompatResources resolution of the attribute's resource id, plus a check for a large system
 * font scale.
 */
package app.typography;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintTypedArray;

import androidx.appcompat.content.res.AppCompatResources;

public final class TextAppearanceResources
{

    /**
     * Resolves the resource id through AppCompatResources first. Falls back to the array's own value
     * when the attribute is absent, its id is 0, or resolution returns null.
     */
    public static ColorStateList loadColorStateList(Context context, TypedArray typedArray, int i)
    {
        int resourceId;
        // getResourceId yields 0 when the value is an inline color rather than a reference,
        // sending that case straight to the array's own value.
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0)
        {
            ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
            if (colorStateList != null)
            {
                return colorStateList;
            }
        }
        return typedArray.getColorStateList(i);
    }

    /**
     * Same lookup order as loadColorStateList, but for AppCompat's TintTypedArray.
     */
    public static ColorStateList loadTintColorStateList(Context context, TintTypedArray tintArray, int i)
    {
        int resourceId;
        if (tintArray.hasValue(i) && (resourceId = tintArray.getResourceId(i, 0)) != 0)
        {
            ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
            if (colorStateList != null)
            {
                return colorStateList;
            }
        }
        return tintArray.getColorStateList(i);
    }

    /**
     * Same order for drawables: an AppCompat-resolved resource wins, else the array's own
     * getDrawable.
     */
    public static Drawable loadDrawable(Context context, TypedArray typedArray, int i)
    {
        int resourceId;
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0)
        {
            Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
            if (drawable != null)
            {
                return drawable;
            }
        }
        return typedArray.getDrawable(i);
    }

    public static boolean isLargeFontScale(Context context)
    {
        // Inclusive threshold: a fontScale of 1.3 counts as large, while 1.15 does not.
        return context.getResources().getConfiguration().fontScale >= 1.3F;
    }
}
