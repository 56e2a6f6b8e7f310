/*
 * Sets the spacing around each item in a RecyclerView of deals, using dimension resources read
 * once at construction. Position 0 gets only bottomSpacing below it. Every other item gets
 * sideSpacing on the left and right and half of largeSpacing above and below, except position 1,
 * which gets no top offset.
 */
package app.specials

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.smilesbitcoin.smiles.R

internal class DealSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val largeSpacing =
        context.resources.getDimensionPixelSize(R.dimen.margin_16)
    private val sideSpacing = context.resources.getDimensionPixelSize(R.dimen.margin_medium)
    private val bottomSpacing = context.resources.getDimensionPixelSize(R.dimen.margin_medium)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.apply {
                left = 0
                right = 0
                bottom = bottomSpacing
                top = 0
            }
        } else {
            outRect.apply {
                left = sideSpacing
                right = sideSpacing
                // Neighbouring deals each add half, so they sit largeSpacing apart. If
                // largeSpacing is 20 px, one item gets 10 below and the next gets 10 above.
                top =  if(parent.getChildAdapterPosition(view) == 1) 0 else largeSpacing / 2
                bottom = largeSpacing / 2
            }
        }
    }
}
