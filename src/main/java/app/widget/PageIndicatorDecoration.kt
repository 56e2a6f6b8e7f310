/*
 * Draws a row of short horizontal lines under a RecyclerView, one per adapter item, starting at
 * the left padding, and highlights the line for the first visible item. onDraw paints all lines in
 * the inactive color, then finds the first visible position through the LinearLayoutManager and
 * overlays the active color. During a partial scroll, the active color is shared between the
 * current line and the next one, in proportion to how far the page has moved. getItemOffsets adds
 * bottomMargin beneath every item, which gives the row its space. The shared Paint is recolored in
 * each pass, so the order of the two passes matters.
 */
package app.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.smilesbitcoin.smiles.R

class PageIndicatorDecoration(context: Context) : RecyclerView.ItemDecoration() {

    companion object {
        /**
         * System density, shared across instances, converts the dp sizes below to pixels.
         */
        private val density = Resources.getSystem().displayMetrics.density
    }

    private val activeColor = ContextCompat.getColor(context, R.color.line_pages_color_active)
    private val inactiveColor = ContextCompat.getColor(context, R.color.line_pages_color_inactive)
    private val bottomMargin = (16f * density).toInt()
    private val dotWidth = 16f * density
    private val dotSpacing = 4f * density
    private val interpolator = AccelerateDecelerateInterpolator()
    private val paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 2f * density
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter!!
        // Is -1 for an empty adapter; then no lines are drawn and the next-line guard below never
        // passes.
        val maxPosition = adapter.itemCount - 1
        // Unlike the centered variant, the row is left-aligned at paddingStart and sits
        // bottomMargin/2 above the parent's bottom edge.
        val startX = parent.paddingStart.toFloat()
        val startY = parent.height - bottomMargin / 2f

        // inactive indicator(line)
        paint.color = inactiveColor
        // run keeps the cursor x local to the inactive pass.
        run {
            var x = startX
            for (i in 0 until adapter.itemCount) {
                canvas.drawLine(x, startY, x + dotWidth, startY, paint)
                x += dotWidth + dotSpacing
            }
        }

        // active indicator(line)
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val index = layoutManager.findFirstVisibleItemPosition()
        // With no laid-out item, only the inactive row remains.
        if (index == RecyclerView.NO_POSITION) return

        val currentView = layoutManager.findViewByPosition(index)
        val currentViewWidth = currentView?.width ?: 0
        val currentViewLeft = currentView?.left ?: 0
        // Share of the first visible page scrolled past the left edge, eased; left -270 with width
        // 1080 gives 0.25 before easing.
        val percentageScroll = interpolator.getInterpolation(-currentViewLeft.toFloat() / currentViewWidth)
        paint.color = activeColor

        // Zero when the page sits exactly aligned, so the whole line is highlighted.
        if (percentageScroll == 0f) {
            // no partial scroll
            val startingPosition = startX + index * (dotWidth + dotSpacing)
            canvas.drawLine(startingPosition, startY, startingPosition + dotWidth, startY, paint)
        } else {
            // partial scroll: to make sure the indicator is smooth and correctly aligned
            val offset = percentageScroll * dotWidth
            val startingPosition = startX + index * (dotWidth + dotSpacing)
            canvas.drawLine(startingPosition + offset, startY, startingPosition + dotWidth, startY, paint)
            // The last position has no next line to extend into.
            if (index < maxPosition) {
                canvas.drawLine(startingPosition + dotWidth + dotSpacing, startY, startingPosition + dotWidth + dotSpacing + offset, startY, paint)
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Reserves the strip the indicator is drawn in below every item.
        outRect.bottom = bottomMargin
    }
}
