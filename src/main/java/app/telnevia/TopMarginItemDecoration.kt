/*
 * Gives each RecyclerView row the same top offset, a dimension resource read once in pixels at
 * construction. The other sides keep the zero values the base class sets.
 */
package app.telnevia

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.smilesbitcoin.smiles.R

/**
 * Item decoration that adds a top margin to every item.
 */
class TopMarginItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val topMargin: Int = context.resources.getDimensionPixelSize(R.dimen.margin_16)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.top = topMargin
    }
}
