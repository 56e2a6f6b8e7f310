/*
 * Draws a circular progress arc, a blurred glow arc over it and a dot, all behind a centered
 * scrolling number. The constructor reads styled attributes into the three paints, the insets and
 * the sweep angle, and adds a TickerView child. onSizeChanged builds a linear gradient shader
 * shared by the ring and glow paints, but only when both gradient colors are set. onDraw then
 * draws the ring, the glow and the dot on every redraw. setNumberText scrolls the ticker up from
 * "0" while a 1500 ms ValueAnimator invalidates the view each frame, and detaching from the window
 * cancels that animator.
 */
package com.android.smiles.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.robinhood.ticker.TickerView
import fonts.Monte
import com.smilesbitcoin.smiles.R
import kotlin.math.cos
import kotlin.math.sin

class CircularNumberIndicator(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    /**
     * Shared by the redraw animator and the ticker's own scroll animation, so both run for 1500
     * ms.
     */
    private val animationDuration = 1500L

    private var ticker: TickerView? = null

    /**
     * Degrees drawn clockwise from the top (the 270 degree start in onDraw); setting it does not
     * invalidate the view.
     */
    var sweepAngle: Float = 0F
    /**
     * Both gradient colors must be present for onSizeChanged to install a shader; otherwise the
     * ring and glow use the flat ring color.
     */
    private var startColor: Int? = null
    private var endColor: Int? = null
    private var gradientAngle: Int = 0
    private var dotInset = 0

    /**
     * For each inset, onDraw pulls every edge in by (measuredWidth - 2 * inset) / 2, so the inset
     * acts as a radius. For example, width 200 and inset 20 give bounds 80..120, a 40 px circle
     * centered in the view.
     */
    private var ringInset = 0
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var glowInset = 0
    private val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var animator: ValueAnimator? = null

    init {
        // With null attrs the whole run block below is skipped: no ticker child is added, the
        // paints keep their defaults, and setWillNotDraw(false) is never called.
        val typedArray = attrs?.let {
            context.obtainStyledAttributes(
                it,
                R.styleable.CircularNumberIndicator
            )
        }

        typedArray?.run {
            // Dot
            val dotColor = getColor(3, Color.BLACK)

            // Glow
            val ringColor =
                if (hasValue(13)) {
                    getColor(13, Color.WHITE)
                } else null
            val blurRadius = getFloat(0, 0F)
            // The stored int is used as an ordinal of BlurMaskFilter.Blur, so it must be 0..3; any
            // other value throws an ArrayIndexOutOfBoundsException.
            val blurStyle = BlurMaskFilter.Blur.values()[
                getInt(
                    1,
                    0
                )
            ]

            // Gradient
            startColor = if (hasValue(9)) {
                getColor(9, Color.RED)
            } else null
            endColor = if (hasValue(8)) {
                getColor(8, Color.RED)
            } else null
            gradientAngle = getInt(7, 0)

            val strokeSize =
                getDimensionPixelSize(
                    12,
                    0
                )

            val glowSize =
                getDimensionPixelSize(
                    6,
                    0
                )

            dotInset = getDimensionPixelSize(
                2,
                0
            )

            val tickerTextSize = getDimension(
                11,
                32F
            )

            sweepAngle = getFloat(
                4,
                0F
            )

            ringInset = getDimensionPixelSize(
                10,
                0
            )

            glowInset = getDimensionPixelSize(
                5,
                0
            )

            // Safe to recycle here because every attribute value has already been copied into
            // locals or fields.
            recycle()

            TickerView(context)
                .also { ticker = it }
                .apply {
                    addView(
                        this,
                        LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.CENTER
                        }
                    )
                }
                .setTickerText(tickerTextSize)

            // Without a ring color, both paints keep Paint's default black.
            ringColor?.let {
                ringPaint.color = it
                glowPaint.color = it
            }

            // Software rendering lets the glow paint's BlurMaskFilter take effect.
            setLayerType(LAYER_TYPE_SOFTWARE, null)

            with(ringPaint) {
                strokeCap = Paint.Cap.ROUND
                strokeWidth = strokeSize.toFloat()
                style = Paint.Style.STROKE
            }

            with(glowPaint) {
                maskFilter = BlurMaskFilter(blurRadius, blurStyle)
                strokeCap = Paint.Cap.ROUND
                strokeWidth = glowSize.toFloat()
                style = Paint.Style.STROKE
            }

            dotPaint.run {
                color = dotColor
            }

            // FrameLayout skips onDraw by default; clearing this flag lets the arcs and dot draw.
            setWillNotDraw(false)
        }
    }

    /**
     * The first setText jumps to "0" without animating, so the second one scrolls up from zero to
     * the new value.
     */
    fun setNumberText(numberText: String) {
        resetAndStartAnimation()
        ticker?.setText("0", false)
        ticker?.setText(numberText)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        ((measuredWidth - (2 * ringInset)) * 0.5F).let {
            // The arc is open (useCenter false). The ring is drawn first, so the glow arc with the
            // same sweep sits on top of it.
            canvas?.drawArc(
                paddingStart.toFloat() + it, paddingTop.toFloat() + it,
                (measuredWidth - paddingEnd).toFloat() - it, (measuredHeight - paddingBottom).toFloat() - it,
                270F, sweepAngle, false,
                ringPaint
            )
        }

        ((measuredWidth - (2 * glowInset)) * 0.5F).let {
            canvas?.drawArc(
                paddingStart.toFloat() + it, paddingTop.toFloat() + it,
                (measuredWidth - paddingEnd).toFloat() - it, (measuredHeight - paddingBottom).toFloat() - it,
                270F, sweepAngle, false,
                glowPaint
            )
        }

        ((measuredWidth - (2 * dotInset)) * 0.5F).let {
            // The dot is a full oval using the same bounds math and does not follow sweepAngle.
            // With dotInset 0 and width 200, the bounds collapse to 100..100 and nothing shows.
            canvas?.drawOval(
                paddingStart.toFloat() + it, paddingTop.toFloat() + it, measuredWidth.toFloat() - it - paddingEnd,
                measuredHeight.toFloat() - it - paddingBottom, dotPaint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient runs from the top-left corner toward (w·cosθ, h·sinθ). For example, angle
        // 90 on a 200×100 view ends near (0, 100), giving a vertical gradient that CLAMP extends
        // past its end.
        if (startColor != null && endColor != null) {
            val angleInRadians: Double = Math.toRadians(gradientAngle.toDouble())
            val x1 = (w * cos(angleInRadians)).toFloat()
            val y1 = (h * sin(angleInRadians)).toFloat()
            val gradient = LinearGradient(
                0F,
                0F,
                x1,
                y1,
                startColor!!,
                endColor!!,
                Shader.TileMode.CLAMP
            )
            ringPaint.shader = gradient
            glowPaint.shader = gradient
        }
    }

    private fun resetAndStartAnimation() {
        // Cancelling the previous animator keeps only one animator invalidating the view.
        animator?.run {
            cancel()
            animator = null
        }
        // The animated value is ignored; the animator only drives redraws for its duration.
        animator = ValueAnimator.ofFloat(0F, 1F).apply {
            duration = animationDuration
            addUpdateListener {
                invalidate()
            }
            start()
        }
    }

    private fun TickerView.setTickerText(textSize: Float): TickerView {
        setCharacterLists("0123456789")
        setPreferredScrollingDirection(TickerView.ScrollingDirection.UP)
        this.textSize = textSize
        setTextColor(Color.WHITE)
        animationDuration = this@CircularNumberIndicator.animationDuration
        // Initial text shown until the first setNumberText call.
        text = "1,000"
        typeface = Monte.getMedium(resources)
        return this
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
