/*
 * Adds a margin_12 gap to the left of every item except the first in a RecyclerView; the pixel
 * size is read once at construction.
 */
package app.welvolin.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.smilesbitcoin.smiles.R

class WelvoLinSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    val spacing = context.resources.getDimensionPixelSize(R.dimen.margin_12)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Position 0 and NO_POSITION (-1) get no gap, while position 3, for example, gets spacing.
        outRect.left = if (position > 0) spacing else 0
    }
}
