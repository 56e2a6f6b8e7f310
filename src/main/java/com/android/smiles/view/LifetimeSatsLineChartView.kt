/*
 * Draws the base chart's line revealed up to the current progress, with a dot and a pulsing shadow
 * at the revealed tip. drawChart sets linePaint's gradient and a dash effect whose visible length
 * is progress times the path length. It then draws the path and places the shadow and dot at that
 * same distance along it. restartAnimator runs the inherited animator over 2000 ms and starts two
 * endless animators: one bounces the dot scale and the other pulses the shadow scale. Both scale
 * setters invalidate the view, and detaching cancels both animators.
 */
package com.android.smiles.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ComposePathEffect
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.smilesbitcoin.smiles.R
import kotlin.math.ceil

class LifetimeSatsLineChartView(context: Context, attrs: AttributeSet?) :
        LineChartView(context, attrs, 0) {

    private var pulseAnimator: ValueAnimator? = null
    private var bounceAnimator: ValueAnimator? = null
    private val gradientEndColor = ContextCompat.getColor(context, R.color.lifetime_sats_chart_gradient_end)
    /**
     * Both drawables must be GradientDrawable resources, or these casts throw.
     */
    private val dotDrawable = (ContextCompat.getDrawable(context, R.drawable.lifetime_sats_dot) as GradientDrawable)
    val shadowDrawable = (ContextCompat.getDrawable(context, R.drawable.lifetime_sats_shadow) as GradientDrawable)
    private val dotSize = resources.getDimensionPixelSize(R.dimen.lifetime_sats_drawable_size)
    /**
     * Reused buffer for the x, y position from getPosTan, so no array is allocated per frame.
     */
    private val dotPosition = FloatArray(2)
    /**
     * The setter invalidates, so every bounce tick triggers a redraw.
     */
    var dotScale = 1F
        set(value) {
            field = value
            invalidate()
        }
    var shadowScale = 1F
        set(value) {
            field = value
            invalidate()
        }

    init {
        dotDrawable.setBounds(0, 0, dotSize, dotSize)
        shadowDrawable.setBounds(0, 0, dotSize, dotSize)

        dotScale = 1F
        shadowScale = 1F
    }

    override fun drawChart(canvas: Canvas) {
        // Nothing is drawn until there is at least one point.
        if (points.isNotEmpty()) {
            linePaint.color = color

            // When filled, the gradient runs vertically from minY to the bottom edge. When
            // stroked, it runs horizontally across the content width from color to
            // gradientEndColor.
            linePaint.style = if (filled) {
                linePaint.shader = LinearGradient(
                    0F, minY, 0F, height.toFloat(), color,
                    ContextCompat.getColor(context, R.color.chart_fill_light),
                    Shader.TileMode.MIRROR
                )
                Paint.Style.FILL_AND_STROKE
            } else {
                linePaint.shader = LinearGradient(
                    0F,
                    0F,
                    width.toFloat() - paddingStart - paddingEnd,
                    0F,
                    color,
                    gradientEndColor,
                    Shader.TileMode.MIRROR
                )

                Paint.Style.STROKE
            }

            // ComposePathEffect applies the corner rounding first and then the dash. The dash
            // pattern [shown, gap] reveals only the first progress fraction of the line. For
            // example, length 500 and progress 0.4 give a 200 px dash and a ceil(300) = 300 px
            // gap.
            linePaint.pathEffect = ComposePathEffect(
                DashPathEffect(
                    floatArrayOf(
                        pathMeasure.length * progress,
                        ceil(pathMeasure.length - (pathMeasure.length * progress))
                    ), 0F
                ),
                CornerPathEffect(10F)
            )

            canvas.drawPath(path, linePaint)

            // Uses the same distance as the dash end, so the dot sits on the visible tip of the
            // line.
            pathMeasure.getPosTan(pathMeasure.length * progress, dotPosition, null)

            canvas.run {
                save()
                // Offsets by half the scaled size so the scaled drawable is centered on the tip.
                // For example, dotSize 20 at scale 1.6 gives an offset of 16 and a 32 px drawable.
                translate(
                    dotPosition[0] - (dotSize * shadowScale * 0.5F),
                    dotPosition[1] - (dotSize * shadowScale * 0.5F)
                )
                scale(shadowScale, shadowScale)
                shadowDrawable.draw(this)
                restore()

                // The dot is drawn after the shadow so it sits on top.
                save()
                translate(
                    dotPosition[0] - (dotSize * dotScale * 0.5F),
                    dotPosition[1] - (dotSize * dotScale * 0.5F)
                )
                scale(dotScale, dotScale)
                dotDrawable.draw(this)
                restore()
            }
        }
    }

    private fun setDotProgress(value: Float) {
    }

    override var progress: Float
        get() = super.progress
        set(value) {
            setDotProgress(value)
            super.progress = value
        }

    /**
     * Read from resources on each access to set the line thickness.
     */
    override val strokeSize get() = resources.getDimension(R.dimen.lifetime_sats_chart_line_thickness)

    override fun restartAnimator() {
        super.restartAnimator()
        animator?.duration = 2000L

        // Cancelling first means repeated restarts replace the endless animators instead of
        // stacking them.
        bounceAnimator?.cancel()
        pulseAnimator?.cancel()

        // With REVERSE and INFINITE, the dot grows from 1 to 1.6 over 900 ms, then shrinks back,
        // in a 1.8 s cycle.
        bounceAnimator = ValueAnimator.ofFloat(1F, 1.6F).apply {
            duration = 900L
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animatedValue ->
                dotScale = animatedValue.animatedValue as Float
            }
        }

        // With RESTART, the shadow grows from 1 to 2 over 900 ms, then snaps back to 1. The delay
        // applies only before the first pulse and offsets it by one half-cycle of the bounce.
        pulseAnimator = ValueAnimator.ofFloat(1F, 2F).apply {
            startDelay = 900L
            duration = 900L
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animatedValue ->
                shadowScale = animatedValue.animatedValue as Float
            }
        }

        bounceAnimator?.start()
        pulseAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        // Both endless animators are stopped before the base detach logic runs.
        bounceAnimator?.cancel()
        pulseAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
