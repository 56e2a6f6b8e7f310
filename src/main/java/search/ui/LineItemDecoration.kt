/*
 * Draws a thin horizontal line at the bottom edge of each visible RecyclerView row except the
 * last, and pads every item by the same margin above and below. Dimensions and paint are resolved
 * once in init and reused on each draw pass. bounds is a scratch Rect that is refilled for each
 * child, so no objects are allocated while drawing.
 */
package search.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.smilesbitcoin.smiles.R

import kotlin.math.roundToInt

class LineItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val margin: Int
    private val lineHeight: Int
    private val paint: Paint
    private val bounds: Rect

    init {
        margin = context.resources.getDimensionPixelSize(R.dimen.margin_16)
        val color = ContextCompat.getColor(context, R.color.lightestGrey)
        lineHeight = context.resources.getDimensionPixelSize(R.dimen.item_order_history_line_height)
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        bounds = Rect()
        paint.color = color
        paint.strokeWidth = lineHeight.toFloat()
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // save and restore limit the clipRect below to this pass, so the clip never leaks into
        // later drawing on the same canvas.
        canvas.save()
        val left: Int
        val right: Int
        // When the list clips to its padding, lines span only the padded content area and are
        // clipped to it; otherwise they run the full width of the list.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        // No separator is drawn below the last child
        val childCount = parent.childCount - 1
        // With zero children the count becomes -1, so the range is empty and nothing is drawn.
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY makes the line follow a row while it is animating. The line
            // fills the lineHeight pixels just above the decorated bottom; for example, a bottom
            // of 200 and a lineHeight of 2 fill y 198 to 200.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            val top = bottom.toFloat()
            val bottomLine = top - lineHeight
            val topLine = top
            canvas.drawRect(
                left.toFloat(), bottomLine,
                right.toFloat(), topLine, paint
            )
        }
        canvas.restore()
    }

    /**
     * Every item gets margin above and below, so adjacent rows are two margins apart. Because the
     * line is drawn at the bottom of the decorated bounds, it lands in the middle of that gap.
     */
    override  fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.top = margin
            outRect.bottom = margin
    }
}
