package ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Adds spacing between the items of a two-column grid and above each item.
 */
class GridSpacingDecoration(spacing: Int, val topSpacing: Int) : RecyclerView.ItemDecoration() {

    /**
     * Each side of a gap gets half, so two neighbours add up to the full spacing: 16 gives 8 per
     * side, while 15 gives 7.
     */
    val halfSpacing = spacing / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Even adapter positions form the left column, which assumes exactly two columns.
        val isLeftColumn = position % 2 == 0
        // items in the left column get spacing on the right, items in the right column on the left
        if (isLeftColumn) {
            outRect.right = halfSpacing
        } else {
            outRect.left = halfSpacing
        }
        outRect.top = topSpacing
    }
}
