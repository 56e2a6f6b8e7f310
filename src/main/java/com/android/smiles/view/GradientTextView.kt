/*
 * Paints the text with a horizontal gradient between two color resources taken from XML
 * attributes. The shader is rebuilt only when layout changes the view's bounds, so the gradient
 * always spans the current width.
 */
package com.android.smiles.view

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.smilesbitcoin.smiles.R

class GradientTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {

    private val startColorRes: Int
    private val endColorRes: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView, 0, 0)

        try {
            // Index 1 is the start color and index 0 the end color. A missing attribute yields id
            // 0, which makes ContextCompat.getColor throw at layout time.
            startColorRes = typedArray.getResourceId(1, 0)
            endColorRes = typedArray.getResourceId(0, 0)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (changed) {
            // Runs from x 0 to the width at y 0, so the color changes only left to right; CLAMP
            // holds the end colors past those edges.
            paint.shader = LinearGradient(
                0F, 0F, width.toFloat(), 0F,
                ContextCompat.getColor(context, startColorRes),
                ContextCompat.getColor(context, endColorRes),
                Shader.TileMode.CLAMP
            )
        }
    }
}
