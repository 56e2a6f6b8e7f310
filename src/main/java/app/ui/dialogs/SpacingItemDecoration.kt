/*
 * Gives every item the same fixed top, bottom, left and right offsets, in pixels as passed in.
 */
package app.ui.dialogs

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
	val top: Int,
	val bottom: Int,
	val left: Int,
	val right: Int
) : RecyclerView.ItemDecoration() {

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		super.getItemOffsets(outRect, view, parent, state)
		// Overwrites whatever the super call set; between adjacent items the bottom and top
		// offsets add up.
		outRect.top = top
		outRect.bottom = bottom
		outRect.left = left
		outRect.right = right
	}
}
