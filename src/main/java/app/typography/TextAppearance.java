/*
 * Reads a text appearance style into fields once, then resolves its font and applies font, size,
 * style, letter spacing, colors and shadow to a TextPaint. In updateDrawState, applyFontOrFallback
 * first tries a synchronous load; failing that, it paints a fallback while fetchFont loads
 * asynchronously and a TextAppearanceFontCallback reapplies the result. The font and fontResolved
 * fields carry results between methods: once resolved, the font is reused rather than loaded
 * again.
 */
package app.typography;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.material.resources.TypefaceUtils;

import app.fonts.FontLoader;

public final class TextAppearance
{
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final String fontFamily;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final ColorStateList shadowColor;
    public Typeface font;
    public final int fontId;
    public ColorStateList textColor;
    public float textSize;
    public final int textStyle;
    public final int typefaceIndex;
    /**
     * Set when a load succeeds or fails, or when there is no font id, and never reset, so later
     * requests reuse font.
     */
    public boolean fontResolved = false;

    public TextAppearance(Context context, int i)
    {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, com.google.android.material.R.styleable.TextAppearance);
        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = TextAppearanceResources.loadColorStateList(context, obtainStyledAttributes, 3);
        TextAppearanceResources.loadColorStateList(context, obtainStyledAttributes, 4);
        TextAppearanceResources.loadColorStateList(context, obtainStyledAttributes, 5);
        this.textStyle = obtainStyledAttributes.getInt(2, 0);
        this.typefaceIndex = obtainStyledAttributes.getInt(1, 1);
        // The font id and family both come from index 12 when present, else index 10; a missing id
        // gives fontId 0, meaning no font resource.
        int resId = obtainStyledAttributes.hasValue(12) ? 12 : 10;
        this.fontId = obtainStyledAttributes.getResourceId(resId, 0);
        this.fontFamily = obtainStyledAttributes.getString(resId);
        obtainStyledAttributes.getBoolean(14, false);
        this.shadowColor = TextAppearanceResources.loadColorStateList(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, com.google.android.material.R.styleable.MaterialTextAppearance);
        // Records whether the attribute exists at all, so applyFontToPaint leaves the paint's
        // spacing alone when it is absent instead of forcing 0.
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        this.letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    /**
     * Fills font synchronously first, so there is always something to draw. A synchronous success
     * goes through loadTypeface, which sets fontResolved, so the callback fires at once with true.
     */
    public final void fetchFont(Context context, com.google.android.material.resources.TextAppearanceFontCallback callback)
    {
        if (this.isFontResourceAvailable(context))
        {
            loadTypeface(context);
        }
        else
        {
            this.ensureFallbackTypeface();
        }
        int i = this.fontId;
        if (i == 0)
        {
            this.fontResolved = true;
        }
        if (this.fontResolved)
        {
            callback.onFontRetrieved(this.font, true);
            return;
        }
        try
        {
            FontLoader.FontCallback fontCallback = new FontLoader.FontCallback()
            {
                @Override
                public final void onFailed(int reason)
                {
                    TextAppearance.this.fontResolved = true;
                    callback.onFontRetrievalFailed(reason);
                }

                @Override
                public final void onLoaded(Typeface typeface)
                {
                    TextAppearance.this.font = Typeface.create(typeface, TextAppearance.this.textStyle);
                    TextAppearance.this.fontResolved = true;
                    callback.onFontRetrieved(TextAppearance.this.font, false);
                }
            };
            // A restricted context reports failure code -4 through fontCallback instead of
            // loading.
            if (context.isRestricted())
            {
                fontCallback.notifyFailed(-4);
            }
            else
            {
                FontLoader.loadFont(context, i, new TypedValue(), 0, fontCallback, false, false);
            }
            return;
        }
        catch (Resources.NotFoundException unused)
        {
            // A missing resource reports code 1, any other exception -3; both mark the font
            // resolved so no retry follows.
            this.fontResolved = true;
            callback.onFontRetrievalFailed(1);
            return;
        }
        catch (Exception e)
        {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            this.fontResolved = true;
            callback.onFontRetrievalFailed(-3);
            return;
        }
    }

    /**
     * True only when fontId is nonzero, the context is unrestricted and loadFont, called without a
     * callback, returns a typeface; that typeface is discarded and loadTypeface fetches its own.
     */
    public final boolean isFontResourceAvailable(Context context)
    {
        Typeface typeface;
        int i = this.fontId;
        if (i != 0)
        {
            if (!context.isRestricted())
            {
                typeface = FontLoader.loadFont(context, i, new TypedValue(), 0, null, false, true);
            }
            else
            {
                typeface = null;
            }
        }
        else
        {
            typeface = null;
        }
        return typeface != null;
    }

    public final void applyFontOrFallback(Context context, TextPaint textPaint, com.google.android.material.resources.TextAppearanceFontCallback callback)
    {
        if (isFontResourceAvailable(context))
        {
            applyFontToPaint(context, textPaint, loadTypeface(context));
        }
        else
        {
            ensureFallbackTypeface();
            applyFontToPaint(context, textPaint, this.font);
            // The fallback is painted now; the wrapper reapplies the real font to this same paint
            // when fetchFont delivers it.
            fetchFont(context, new TextAppearanceFontCallback(this, context, textPaint, callback));
        }
    }

    public final void applyFontToPaint(Context context, TextPaint textPaint, Typeface typeface)
    {
        Typeface adjusted = TypefaceUtils.maybeCopyWithFontWeightAdjustment(context.getResources().getConfiguration(), typeface);
        if (adjusted != null)
        {
            typeface = adjusted;
        }
        textPaint.setTypeface(typeface);
        // Only style bits the typeface lacks are faked: textStyle 3 (bold and italic) on a bold
        // typeface gives ~1 & 3 = 2, so bold stays real and italic becomes a -0.25 skew.
        int i = (~typeface.getStyle()) & this.textStyle;
        textPaint.setFakeBoldText((i & 1) != 0);
        textPaint.setTextSkewX((i & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing)
        {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    /**
     * Keeps any existing font; else tries the family name, then a built-in family from
     * typefaceIndex (1 sans serif, 2 serif, 3 monospace, other values default), styled with
     * textStyle.
     */
    public final void ensureFallbackTypeface()
    {
        int i = this.textStyle;
        if (this.font == null)
        {
            String str = this.fontFamily;
            if (str != null)
            {
                this.font = Typeface.create(str, i);
            }
        }
        if (this.font == null)
        {
            int index = this.typefaceIndex;
            if (index == 1)
            {
                this.font = Typeface.SANS_SERIF;
            }
            else if (index == 2)
            {
                this.font = Typeface.SERIF;
            }
            else if (index != 3)
            {
                this.font = Typeface.DEFAULT;
            }
            else
            {
                this.font = Typeface.MONOSPACE;
            }
            this.font = Typeface.create(this.font, i);
        }
    }

    /**
     * Returns the cached font once resolved; otherwise loads the resource font styled with
     * textStyle, falling back as needed, and marks fontResolved even on failure, so a failed load
     * is not retried.
     */
    public final Typeface loadTypeface(Context context)
    {
        if (this.fontResolved)
        {
            return this.font;
        }
        if (!context.isRestricted())
        {
            try
            {
                Typeface loaded = FontLoader.getFont(this.fontId, context);
                // A null from getFont replaces any earlier font, leaving ensureFallbackTypeface to
                // supply one.
                this.font = loaded;
                if (loaded != null)
                {
                    this.font = Typeface.create(loaded, this.textStyle);
                }
            }
            catch (UnsupportedOperationException | Resources.NotFoundException unused)
            {
            }
            catch (Exception e)
            {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            }
        }
        ensureFallbackTypeface();
        this.fontResolved = true;
        return this.font;
    }

    public final void updateDrawState(Context context, TextPaint textPaint, com.google.android.material.resources.TextAppearanceFontCallback callback)
    {
        applyFontOrFallback(context, textPaint, callback);
        ColorStateList colorStateList = this.textColor;
        // Picks the color for the paint's drawableState, defaulting to the list's default color,
        // or opaque black when no text color was set.
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : 0xFF000000);
        ColorStateList colorStateList2 = this.shadowColor;
        float radius = this.shadowRadius;
        float dx = this.shadowDx;
        float dy = this.shadowDy;
        // A missing shadow color gives transparent 0; the shadow fields default to 0, and a radius
        // of 0 removes the shadow layer.
        textPaint.setShadowLayer(radius, dx, dy, colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0);
    }
}
