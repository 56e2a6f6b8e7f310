/*
 * Draws a line chart of float values keyed by date, optionally filled with a gradient, and
 * animates the line in over 300 ms. setData stores the map, rebuildPath turns the values into
 * screen points and a smoothed cubic path, and a ValueAnimator drives progress, which reveals a
 * growing fraction of the path through a dash effect. Once setOnPositionChangedListener installs
 * SelectionTouchListener, a horizontal drag maps the touch x to a point index. That index is
 * marked with a vertical line and circle and reported both as an index and as its date, while a
 * vertical drag hands the gesture back to the parent.
 */
package com.android.smiles.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposePathEffect
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.smilesbitcoin.smiles.R
import androidx.core.math.MathUtils
import java.util.Date
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

open class LineChartView(
        context: Context,
        set: AttributeSet?,
        defStyleAttr : Int
) : View(context, set, defStyleAttr) {
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    /**
     * Receives the date at the selected index, or null when the selection is cleared; it is fired
     * from setSelectedValueIndex on every change.
     */
    var daySelectedListener : ((Date?) -> Unit)? = null

    /**
     * Handles one drag gesture; on each move, the offset from the down point decides whether the
     * drag selects (horizontal) or is released to the parent (vertical).
     */
    inner class SelectionTouchListener : View.OnTouchListener {
        var downX = 0f
        var downY = 0f
        var scrolling = false
        var positionListener : ((Int?) -> Unit)? = null
        /**
         * Last index reported, so positionListener fires only when the index changes; -1 means
         * nothing has been reported since the last clear.
         */
        var lastIndex = -1

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    scrolling = true

                    // Returning true for ACTION_DOWN keeps the MOVE and UP events of this gesture
                    // coming to this listener.
                    scrolling
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    // Lifting or cancelling always clears the selection, so the marker shows only
                    // while the finger is down; positionListener is not called here, but
                    // daySelectedListener still gets null through setSelectedValueIndex.
                    scrolling = false
                    this@LineChartView.also {
                        it.selectedIndex = null
                        lastIndex = -1
                        it.setSelectedValueIndex(null)
                    }
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    // Offsets are measured from the down point, not the previous move, so a drag
                    // that drifts mostly vertical is released even after selecting; dx=10 and
                    // dy=12 clears the selection.
                    val dx = event.x - downX
                    val dy = event.y - downY
                    if (abs(dy) > abs(dx)) {
                        // vertical movement: let the parent scroll and clear the selection
                        scrolling = false
                        this@LineChartView.also {
                            it.parent?.requestDisallowInterceptTouchEvent(false)
                            it.selectedIndex = null
                            lastIndex = -1
                            it.setSelectedValueIndex(null)
                            positionListener?.invoke(null)
                        }
                        return false
                    }
                    scrolling = true
                    this@LineChartView.also {
                        // Keeps the parent from intercepting the rest of a horizontal drag.
                        it.parent?.requestDisallowInterceptTouchEvent(true)
                        val index = it.indexAt(event)
                        if (index != null && index != lastIndex) {
                            it.setSelectedValueIndex(index)
                            lastIndex = index
                            positionListener?.invoke(index)
                        }
                    }
                    scrolling
                }
                else -> false
            }
        }
    }

    /**
     * Line width in pixels, read lazily from resources; it also sets how far the inner selection
     * dot is inset from the white ring.
     */
    open val strokeSize : Float by lazy { resources.getDimension(R.dimen.chart_line_thickness) }
    val circleRadius : Float by lazy { resources.getDimension(R.dimen.chart_circle_radius) }
    val verticalPadding : Float by lazy { resources.getDimension(R.dimen.chart_vertical_padding) }
    val horizontalPadding : Float by lazy { resources.getDimension(R.dimen.chart_horizontal_padding) }
    /**
     * Extra gap above and below the line, added on top of verticalPadding, so the plotted height
     * loses both paddings twice.
     */
    val lineVerticalPadding : Float by lazy {
        resources.getDimension(R.dimen.chart_line_vertical_padding)
    }

    /**
     * Replaced when filled is set to true, and the new Paint has only the anti-alias and filter
     * flags, not the stroke width, join or cap set in init.
     */
    var linePaint = Paint()
    val verticalLinePaint = Paint()
    private val touchListener = SelectionTouchListener()

    /**
     * Index into points of the highlighted value, or null for no highlight; readers clamp it to
     * the last index.
     */
    private var selectedIndex : Int? = null

    val path = Path()
    /**
     * Values in the map's insertion order, so index i in values, points and dateValues.keys refers
     * to the same entry.
     */
    var values = floatArrayOf()
    var dateValues = LinkedHashMap<Date, Float>()
    var points = arrayOf<PointF>()
    var color = 0

    /**
     * Setting true switches to chart_fill color and a fresh paint; the path only gains its closing
     * segments at the next rebuildPath, since those are added there.
     */
    var filled = false
        set(value) {
            field = value
            if (field) {
                linePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                color = ContextCompat.getColor(context, R.color.chart_fill)
            }
        }

    /**
     * Control offset carried from one curve segment to the next: subtracted for the second control
     * point of segment i and added for the first control point of segment i+1, which keeps the
     * tangent continuous at each point.
     */
    private var controlDx = 0f
    var lX : Float get() = controlDx
        set(value) { controlDx = value }
    private var controlDy = 0f
    var lY : Float get() = controlDy
        set(value) { controlDy = value }
    /**
     * Right-most x and top-most (smallest) y of the points, set by rebuildPath; minY starts the
     * fill gradient and maxX closes the fill path.
     */
    var maxX = 0f
    var minY = 0f

    init {
        color = ContextCompat.getColor(context, R.color.chart_line)
        // Height is 0 before layout, so this is 0 until rebuildPath resets it from the real
        // height.
        minY = height.toFloat()

        linePaint.apply {
            this.isAntiAlias = true
            strokeWidth = strokeSize
            isDither = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }

        verticalLinePaint.apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.vertical_line)
            strokeWidth = resources.getDimension(R.dimen.chart_vertical_line_thickness)
        }
    }

    /**
     * Maps values to points by spreading x evenly from paddingStart and scaling the value range
     * into the padded height, with the largest value at the top. For example, height 200, both
     * vertical paddings 10 and values [1, 3, 5] give canvasHeight 160 and diff 4, so 5 lands at
     * y=20 and 1 at y=180. A single value, or all-equal values, sits at the bottom of the range.
     */
    fun rebuildPath() {
        points = if (values.isEmpty()) {
            emptyArray()
        } else {
            val valueMin = values.minOrNull()!!
            val valueMax = values.maxOrNull()!!
            val canvasHeight =
                    height - verticalPadding * 2 - lineVerticalPadding * 2
            // Both paddings are subtracted twice, so width 400 with paddingStart and paddingEnd of
            // 16 spans 336 px, with points from x=16 to x=352.
            val canvasWidth = width - (paddingStart + paddingEnd) * 2
            val denominator =
                    if (values.size > 1) values.size - 1 else 2
            val diff = (valueMax - valueMin).let { if (it > 0f) it else 2f }

            Array(values.size) {
                val dx =
                        paddingStart.toFloat() + canvasWidth * it / denominator
                dx to (lineVerticalPadding + verticalPadding + canvasHeight
                        - (values[it] - valueMin) * canvasHeight / diff)
            }.map { PointF(it.first, it.second) }.toTypedArray()
        }

        // With no values the previous path and pathMeasure stay as they were, and drawChart skips
        // drawing because points is empty.
        if (points.isEmpty()) return
        path.reset()
        // Resetting the carried offset puts the first segment's first control point exactly on
        // points[0].
        controlDx = 0f
        controlDy = 0f
        maxX = 0f
        minY = height.toFloat()
        if (points.isNotEmpty()) {
            // In fill mode the path starts at the bottom edge and rises to the first point, so the
            // closed shape covers the area under the curve.
            var previousPoint = if (filled) {
                path.moveTo(horizontalPadding, height.toFloat())
                path.lineTo(points[0].x, points[0].y)
                points[0]
            } else {
                path.moveTo(points[0].x, points[0].y)
                points[0]
            }
            maxX = max(maxX, points[0].x).also { minY = min(minY, points[0].y) }
            for (i in 1 until points.size) {
                val point = points[i]
                val cp1x = previousPoint.x + controlDx
                val cp1y = previousPoint.y + controlDy
                // control points follow the slope from the previous to the next point
                val next = if (i + 1 < points.size) i + 1 else i
                // Offsets are a tenth of the span from the previous to the next point: previous
                // x=0 and next x=200 give controlDx=20.
                controlDx = ((points[next].x - previousPoint.x) / 2) * 0.2f
                controlDy = ((points[next].y - previousPoint.y) / 2) * 0.2f
                val cp2x = point.x - controlDx
                val cp2y = point.y - controlDy
                path.cubicTo(cp1x, cp1y, cp2x, cp2y, point.x, point.y)

                maxX = max(maxX, point.x)
                minY = min(minY, point.y)
                previousPoint = point
            }
            // Drops straight down from the right-most point to the bottom edge to close the fill
            // area.
            if (filled) path.lineTo(maxX, height.toFloat())
            // drawChart's dash effect uses this length, so it is refreshed whenever the path is
            // rebuilt.
            pathMeasure.setPath(path, false)
        }
    }

    /**
     * An equal map, compared by content, is ignored and does not replay the animation; otherwise
     * the map is kept by reference, the points are rebuilt and the 0 to 1 reveal animation starts.
     */
    fun setData(data: LinkedHashMap<Date, Float>) {
        if (data == dateValues) return
        dateValues = data
        values = data.values.toFloatArray()
        rebuildPath()
        restartAnimator()
        animator?.start()
        invalidate()
    }

    /**
     * Touch selection works only after this call; passing null still installs the touch handler,
     * just without index callbacks.
     */
    fun setOnPositionChangedListener(listener : ((Int?) -> Unit)?) {
        touchListener.positionListener = listener
        setOnTouchListener(touchListener)
    }

    /**
     * Returns null outside the paddings or without points. Otherwise it divides the offset by a
     * step of plotted width over the point count: width 400, paddings 16 each and 5 points give a
     * step of 67.2, so x=150 gives 118/67.2=1.75, which becomes 1. Touches within
     * paddingStart+paddingEnd of either edge snap to the first or last index.
     */
    fun indexAt(event: MotionEvent) : Int? {
        if (event.x < paddingStart || event.x > width - paddingEnd) return null
        if (points.isNotEmpty()) {
            val index = (event.x - (paddingStart + paddingEnd)).let { part ->
                val step = (width - (paddingStart + paddingEnd) * 2).toFloat() / points.size
                when {
                    event.x <= paddingStart + paddingEnd -> 0
                    event.x >= width - (paddingStart + paddingEnd) -> points.size - 1
                    else -> (part / step).toInt()
                }
            }
            return index
        }
        return null
    }

    open fun drawChart(canvas: Canvas) {
        if (points.isNotEmpty()) {
            linePaint.color = color
            linePaint.style = if (filled) {
                // The gradient runs from the top-most point in the chart color down to
                // chart_fill_light at the bottom edge.
                linePaint.shader = LinearGradient(0f, minY, 0f, height.toFloat(), color,
                        ContextCompat.getColor(context, R.color.chart_fill_light), Shader.TileMode.MIRROR)
                Paint.Style.FILL_AND_STROKE
            } else Paint.Style.STROKE
            // One dash of length times progress followed by a gap of the rest, so progress 0.25
            // draws the first quarter of the path and progress 1 the whole path.
            val dashPathEffect = DashPathEffect(
                    floatArrayOf(pathMeasure.length * progress, pathMeasure.length * (1f - progress)), 0f)
            // ComposePathEffect applies the 10 px corner rounding first, then the dash.
            linePaint.pathEffect = ComposePathEffect(dashPathEffect, CornerPathEffect(10f))
            canvas.drawPath(path, linePaint)

            selectedIndex?.also {
                // The index is clamped so a selection left over from larger data stays inside the
                // array.
                val point = points[if (it > points.size - 1) points.size - 1 else it]
                // The color is reset on each draw because the marker below leaves this paint in
                // the chart color.
                verticalLinePaint.color =
                        ContextCompat.getColor(context, R.color.vertical_line)
                canvas.drawLine(point.x, verticalPadding,
                        point.x, height - verticalPadding, verticalLinePaint)
                verticalLinePaint.style = Paint.Style.FILL_AND_STROKE
                verticalLinePaint.color = Color.WHITE
                // A white disc of circleRadius with a chart-colored disc inset by half the stroke
                // width leaves a white ring.
                canvas.drawCircle(point.x, point.y, circleRadius, verticalLinePaint)
                verticalLinePaint.color = color
                verticalLinePaint.style = Paint.Style.FILL
                canvas.drawCircle(point.x, point.y, circleRadius - strokeSize / 2, verticalLinePaint)
            }
        }
    }

    var animator : ValueAnimator? = null

    /**
     * Cancels any running animation and builds a fresh 300 ms linear 0 to 1 animator that writes
     * progress on each frame; setData starts it.
     */
    open fun restartAnimator() {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
            addUpdateListener { progress = it.animatedValue as Float }
        }
    }

    /**
     * Fraction of the path revealed, clamped to 0..1; every set triggers a redraw.
     */
    open var progress : Float = 0f
        set(value) {
            field = MathUtils.clamp(value, 0f, 1f)
            invalidate()
        }

    var pathMeasure = PathMeasure()

    /**
     * Final, so subclasses change the drawing through drawChart.
     */
    final override fun draw(canvas: Canvas) {
        super.draw(canvas)
        drawChart(canvas)
    }

    /**
     * Point positions depend on width and height, so they are rebuilt on every size change,
     * including the first layout.
     */
    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rebuildPath()
    }

    /**
     * Date key at the selected index, clamped to the last key, or null without a selection.
     */
    fun getSelectedDate() = selectedIndex?.let {
        dateValues.keys.toTypedArray()[
            if (it > dateValues.keys.size - 1) dateValues.keys.size - 1 else it]
    }

    /**
     * Called by the touch listener; null clears the highlight and sends null to
     * daySelectedListener.
     */
    fun setSelectedValueIndex(indexInValues: Int?) {
        selectedIndex = indexInValues
        daySelectedListener?.invoke(getSelectedDate())
        invalidate()
    }

    companion object {
        const val NONE = 0
    }
}
