/*
 * Draws the given drawable as a horizontal divider under attached child views, spanning the
 * RecyclerView's width inside its left and right padding.
 */
package app.ui.dialogs

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(val divider: Drawable) : RecyclerView.ItemDecoration() {

	override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
		val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // With 3 children this is 2 and the loop runs for 0 and 1; with no children it is -1 and
        // nothing is drawn.
        val childCount: Int = parent.childCount - 1
		// A divider goes below every child except the last one
		var int = 0
        while (int <= childCount - 1) {
			val view = parent.getChildAt(int)
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            // The divider starts at the child's bottom margin edge and is as tall as its intrinsic
            // height.
            val top = view.bottom + layoutParams.bottomMargin
			divider.setBounds(left, top, right, divider.intrinsicHeight + top)
			divider.draw(canvas)
			int++
		}
	}
}
