/*
 * Sets a fixed Typeface on spanned text for both drawing and measuring, so measured widths match
 * the drawn glyphs.
 */
package app.widget

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint?) {
        // A null paint is skipped.
        paint?.typeface = typeface
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = typeface
    }
}
