/*
 * Draws a row of bars, one per stat point, each with a one-character label under it and a dashed
 * horizontal guide line across the middle, and reports touch selection to a listener. Assigning a
 * different statsData starts a ValueAnimator whose progress scales every bar's height from zero to
 * full, and each frame calls invalidate so onDraw picks up animationProgress. The gap between bars
 * is recomputed from the view width, padding and a seven-bar layout in onSizeChanged,
 * setPaddingRelative and the barWidth setter. getStatAt walks that same left-to-right layout to
 * map a touch x to a point.
 */
package com.android.smiles.view.chart

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.smilesbitcoin.smiles.R
import kotlin.math.abs
import kotlin.math.roundToInt

class StatsChart
constructor(context: Context?, attrs: AttributeSet?) : View(context, attrs, 0) {

  interface OnStatSelectedListener {
    fun onStatSelected(stat: StatsData.StatPoint, index: Int)

    fun onSelectionCleared()
  }

  var statsData: StatsData =
      StatsData(
          listOf(
              StatsData.StatPoint("T", 750),
              StatsData.StatPoint("F", 150),
              StatsData.StatPoint("S", 3400),
              StatsData.StatPoint("S", 14101),
              StatsData.StatPoint("M", 1980),
              StatsData.StatPoint("T", 5970),
              StatsData.StatPoint("W", 9871),
          )
      )
    set(value) {
      // StatsData equality relies on StatPoint comparing gradient arrays by content, so assigning
      // an equal dataset does not restart the animation.
      val hasChanged = field != value
      field = value

      // When the data is unchanged and nothing is animating, progress snaps to 1 so bars redraw at
      // full height.
      animator?.also { current ->
        if (hasChanged) {
          // The old animator is paused before it is replaced, so its update listener stops writing
          // animationProgress.
          current.pause()
          animator =
              ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener(::onAnimationValueChanged)
                duration = 400
                start()
              }
        } else if (!current.isRunning) {
          animationProgress = 1f
          invalidate()
        }
      }
    }

  var onStatSelectedListener: OnStatSelectedListener? = null

  // Seven bars share the width, separated by six equal gaps.
  private var barWidth: Float = 0f
    set(value) {
      field = value
      // Example: width 700, no padding, barWidth 40 gives (700 - 280) / 6 = 70. During init
      // measuredWidth is still 0, so the gap stays wrong until onSizeChanged runs.
      barGap = (measuredWidth - paddingStart - paddingEnd - barWidth * 7) / 6
    }
  private var barGap = 0f
  private var chartHeight: Int = 0
  private var isSwiping = false
  private var downX = 0f
  private var downY = 0f
  var animationProgress = 1f

  private var animator: ValueAnimator? =
      ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener(::onAnimationValueChanged)
        duration = 300
      }

  private var guideStrokeWidth: Float = 0f
  private var guideDashGap: Float = 0f
  private var topLabelInset: Float = 0f
  private var bottomLabelInset: Float = 0f

  private val guideLine: GuideLine
  private val barStyle: BarStyle

  init {
    // Attributes are read by index; with a null context every inset stays 0 and the colour stays
    // blue.
    val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.StatsChart)
    var barColor = Color.BLUE

    typedArray?.also { array ->
      guideStrokeWidth = array.getDimension(3, 0f)
      guideDashGap = array.getDimension(2, 0f)
      barColor = array.getColor(1, Color.BLUE)
      // This assignment runs the barWidth setter, which also recomputes barGap.
      barWidth = array.getDimension(0, 0f)
      topLabelInset = array.getDimension(5, 0f)
      bottomLabelInset = array.getDimension(4, 0f)
    }

    guideLine = GuideLine(guideStrokeWidth, guideDashGap).apply { paint.color = barColor }

    // topLabelInset is passed as labelSize, so it sets both the label text size and the top
    // offset.
    barStyle = BarStyle(barWidth, bottomLabelInset, topLabelInset)
    typedArray?.recycle()
  }

  private fun getStatAt(x: Float): StatsData.StatPoint? {
    // Touches on the padding return null, as do touches in the gaps between bars.
    if (x < paddingStart || x > measuredWidth - paddingEnd) return null

    var left = paddingStart.toFloat()
    for (stat in statsData.statPoints) {
      if (x >= left && x <= left + barWidth) {
        return stat
      }
      left += barWidth + barGap
    }

    return null
  }

  override fun onDraw(canvas: Canvas?) {
    // The guide line is centred in the chart area, shifted up by half its stroke width and down by
    // the top padding.
    val guideY = chartHeight.div(2f) - (guideStrokeWidth.div(2)) + paddingTop.toFloat()
    val guideEndY = chartHeight.div(2f) - (guideStrokeWidth.div(2)) + paddingTop.toFloat()

    val guidePath = Path().apply {
      moveTo(0f, guideY)
      lineTo(measuredWidth.toFloat(), guideEndY)
    }

    canvas?.drawPath(guidePath, guideLine.paint)

    canvas?.save()
    // Shifting up by the bottom padding lets onDrawBar measure every bar from canvas.height.
    canvas?.translate(paddingStart.toFloat(), -paddingBottom.toFloat())

    statsData.statPoints.forEachIndexed { i, value ->
      val barHeight = value.value
      val color =
          value.colorOverride
              ?: value.colorResOverride?.run { ContextCompat.getColor(context, this) }
                  ?: Color.parseColor(if (barHeight > 10000) "#1AED68" else "#8CCAFF")
      val gradientColor =
          value.colorOverrideGradient?.map { ContextCompat.getColor(context, it) }?.toIntArray()
      onDrawBar(canvas, value.name, barHeight, color, gradientColor)

      // The canvas moves one bar plus one gap after every bar except the last; restore then undoes
      // all of these translations.
      if (i < statsData.statPoints.size - 1 && canvas != null) {
        canvas.translate(barWidth + barGap, 0f)
      }
    }

    canvas?.restore()
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)

    // Only this height maps to values; the padding and both label insets are excluded.
    chartHeight =
        measuredHeight -
            paddingTop -
            paddingBottom -
            topLabelInset.roundToInt() -
            bottomLabelInset.roundToInt()

    barGap = (measuredWidth - paddingStart - paddingEnd - barWidth * 7) / 6

    // A value of 20000 fills the whole chart height.
    barStyle.heightScale = (chartHeight.div(20000f))
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    // Without a listener, touches go to the default View handling.
    if (onStatSelectedListener == null) return super.onTouchEvent(event)
    return when (event?.action) {
      MotionEvent.ACTION_DOWN -> {
        downX = event.x
        downY = event.y
        isSwiping = true
        val stat = getStatAt(event.x)
        stat?.let {
          onStatSelectedListener?.onStatSelected(it, statsData.statPoints.indexOf(it))
        }
        true
      }

      MotionEvent.ACTION_MOVE -> {
        val dx = event.x - downX
        val dy = event.y - downY
        // A mostly vertical drag hands the gesture back to the parent for scrolling, clears the
        // selection and stops consuming events.
        if (abs(dy) > abs(dx)) {
          isSwiping = false
          parent?.requestDisallowInterceptTouchEvent(false)
          onStatSelectedListener?.onSelectionCleared()
          return false
        }
        isSwiping = true
        val stat = getStatAt(event.x)
        stat?.let { onStatSelectedListener?.onStatSelected(it, statsData.statPoints.indexOf(it)) }
        // A horizontal drag keeps the parent from intercepting, so dragging across the bars keeps
        // selecting.
        parent?.requestDisallowInterceptTouchEvent(true)
        true
      }

      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        isSwiping = false
        onStatSelectedListener?.onSelectionCleared()
        true
      }

      else -> {
        super.onTouchEvent(event)
      }
    }
  }

  private fun onDrawBar(
      canvas: Canvas?,
      label: String,
      value: Int,
      @ColorInt color: Int,
      @ColorInt gradient: IntArray?,
  ) {
    val theme = barStyle
    val animatedValue = animationProgress
    theme.barPaint.color = color
    val cornerRadius = theme.barWidth * 0.5f
    // Only the first character is measured and drawn, so labels must not be empty; substring(0, 1)
    // throws on an empty string.
    val labelWidth = theme.labelPaint.measureText(label.substring(0, 1))

    // Example: canvas height 400, labelSize 30, bottomInset 20, chartHeight 350 (scale 0.0175),
    // value 10000 at progress 1 gives top = 400 - 30 - 20 - 175 = 175.
    val top =
        (canvas?.height ?: 0).toFloat() -
            theme.labelSize -
            theme.bottomInset -
            (value * theme.heightScale * animatedValue)
    // barPaint is shared by all bars, so the shader is reset to null when a bar has no gradient. A
    // gradient needs at least two colours, and only the first two are used.
    theme.barPaint.shader =
        gradient?.let {
          LinearGradient(
              0f,
              0f,
              theme.barWidth,
              (canvas?.height ?: 0).toFloat() - theme.labelSize - theme.bottomInset,
              it[0],
              it[1],
              Shader.TileMode.CLAMP,
          )
        }

    // The label is centred under the bar, then nudged left by a tenth of its width.
    val labelLeftOffset = ((theme.barWidth - labelWidth) * 0.5f) - (labelWidth * 0.1f)

    canvas?.drawText(label, 0, 1, labelLeftOffset, canvas.height.toFloat(), theme.labelPaint)

    canvas?.drawRoundRect(
        0f,
        if (top < 0) 0f else top,
        theme.barWidth,
        canvas.height.toFloat() - theme.labelSize - theme.bottomInset,
        cornerRadius,
        cornerRadius,
        theme.barPaint,
    )
  }

  private fun onAnimationValueChanged(anim: ValueAnimator) {
    // ofFloat animators yield Float values, so the cast holds.
    animationProgress = anim.animatedValue as Float
    invalidate()
  }

  override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
    super.setPaddingRelative(start, top, end, bottom)

    // A change in padding changes the space left for the gaps, so the gap is recomputed.
    barGap = (measuredWidth - paddingStart - paddingEnd - barWidth * 7) / 6
  }

  private class GuideLine(strokeWidth: Float, dashGap: Float) {
    val paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
          style = Paint.Style.STROKE
          color = Color.BLUE
          this.strokeWidth = strokeWidth
          // Each dash is three times as long as the gap that follows it.
          pathEffect = DashPathEffect(floatArrayOf(dashGap * 3, dashGap), 0f)
        }
  }

  private class BarStyle(
      val barWidth: Float,
      val bottomInset: Float,
      val labelSize: Float,
  ) {
    /**
     * The scale stays at 1 until onSizeChanged sets it from the chart height.
     */
    var heightScale: Float = 1f
    val labelPaint: Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
          color = Color.parseColor("#D6DDE3")
          textSize = labelSize
          isFakeBoldText = true
        }
    val barPaint: Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL_AND_STROKE }
  }
}
