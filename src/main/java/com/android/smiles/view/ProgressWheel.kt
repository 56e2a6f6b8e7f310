package com.android.smiles.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * A ring that fills clockwise from the top with progress (0 to 100), with a text in its lower
 * half. Callers redraw it with invalidate() after changing the progress.
 */
class ProgressWheel(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var progress: Int = 0

    /** The same value as progress, under the name the animators use. */
    var progressPercent: Int
        get() = progress
        set(value) {
            progress = value
        }

    private var bottomText = ""
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.parseColor("#E7EAEE") }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.parseColor("#F7931A") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; color = Color.BLACK }
    private val bounds = RectF()

    fun setBottomText(text: String) {
        bottomText = text
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width, height).toFloat()
        val stroke = size / 10f
        ringPaint.strokeWidth = stroke
        arcPaint.strokeWidth = stroke
        textPaint.textSize = stroke * 1.5f
        val left = (width - size) / 2f + stroke / 2f
        val top = (height - size) / 2f + stroke / 2f
        bounds.set(left, top, left + size - stroke, top + size - stroke)
        canvas.drawArc(bounds, 0f, 360f, false, ringPaint)
        canvas.drawArc(bounds, -90f, 360f * progress.coerceIn(0, 100) / 100f, false, arcPaint)
        canvas.drawText(bottomText, width / 2f, bounds.centerY() + size / 4f, textPaint)
    }
}
