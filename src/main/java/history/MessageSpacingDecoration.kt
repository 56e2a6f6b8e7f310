/*
 * Adds bottom spacing under list rows. Header rows get the margin_12 dimension and other
 * ViewBinder rows get margin_16, with both read once in pixels at construction.
 */
package history

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.smilesbitcoin.smiles.R

class MessageSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val headerSpacing = context.resources.getDimensionPixelSize(R.dimen.margin_12)
    private val itemSpacing = context.resources.getDimensionPixelSize(R.dimen.margin_16)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val viewHolder = parent.getChildViewHolder(view)

        // DateHeaderBinder extends ViewBinder, so its branch must stay first or headers would get
        // item spacing. Other holders keep the superclass offsets.
        when (viewHolder) {
            is DateHeaderBinder -> outRect.bottom = headerSpacing
            is ViewBinder -> outRect.bottom = itemSpacing
            else -> {} // No spacing for unknown viewholders
        }
    }
}
