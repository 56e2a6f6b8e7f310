package app.typography;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.work.i_2;

/**
 * Wraps a caller's callback so that a loaded typeface reaches the paint before the caller hears of
 * it. Failures pass straight through.
 */
public final class TextAppearanceFontCallback extends i_2
{
    public final i_2 callback;
    public final TextPaint paint;
    public final Context context;
    public final TextAppearance appearance;

    public TextAppearanceFontCallback(TextAppearance appearance, Context context, TextPaint paint, i_2 callback)
    {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void p(int i)
    {
        this.callback.p(i);
    }

    @Override
    public final void q(Typeface typeface, boolean z)
    {
        TextPaint textPaint = this.paint;
        TextAppearance textAppearance = this.appearance;
        Context context = this.context;
        // Applied before forwarding, so the caller already sees the updated paint.
        textAppearance.applyFontToPaint(context, textPaint, typeface);
        this.callback.q(typeface, z);
    }
}
