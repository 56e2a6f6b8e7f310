/*
 * Item decoration that gives every list item the same insets: margin_medium pixels on the left and
 * right, and margin_6 pixels on the top and bottom. Both are read once at construction.
 */
package app.orderhistory

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.smilesbitcoin.smiles.R

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val horizontalMargin =
        context.resources.getDimensionPixelSize(R.dimen.margin_medium)
    private val verticalMargin = context.resources
        .getDimensionPixelSize(R.dimen.margin_6)

    /**
     * Neighbouring items each add their own inset, so the gap between two items is twice margin_6.
     * The first and last items get it only once at the list edges.
     */
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        with(outRect) {
            right = horizontalMargin
            left = horizontalMargin
            bottom = verticalMargin
            top = verticalMargin
        }
    }
}
