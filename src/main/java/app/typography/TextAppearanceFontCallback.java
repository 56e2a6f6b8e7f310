/*
 * Wraps a caller's font callback for TextAppearance.applyFontOrFallback. On success it reapplies
 * the arrived typeface to the same TextPaint with the appearance's style, size and spacing, then
 * forwards. Failures pass straight through, leaving the fallback already on the paint.
 */
package app.typography;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;


public final class TextAppearanceFontCallback extends com.google.android.material.resources.TextAppearanceFontCallback
{
    public final com.google.android.material.resources.TextAppearanceFontCallback callback;
    public final TextPaint paint;
    public final Context context;
    public final TextAppearance appearance;

    public TextAppearanceFontCallback(TextAppearance appearance, Context context, TextPaint paint, com.google.android.material.resources.TextAppearanceFontCallback callback)
    {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int i)
    {
        this.callback.onFontRetrievalFailed(i);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z)
    {
        TextPaint textPaint = this.paint;
        TextAppearance textAppearance = this.appearance;
        Context context = this.context;
        textAppearance.applyFontToPaint(context, textPaint, typeface);
        // Forwarding after applyFontToPaint means the outer callback sees the paint already
        // updated.
        this.callback.onFontRetrieved(typeface, z);
    }
}
