/*
 * Adds a right gap of margin_8 after each filter chip except the last, so the chips are evenly
 * spaced with no trailing gap.
 */
package com.android.smiles.fragment.store.adapter.deals_filter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.smilesbitcoin.smiles.R
import app.databinding.RecyclerBindingBase

class FilterSpacingDecoration(binding: RecyclerBindingBase) : RecyclerView.ItemDecoration() {
    private val spacing =
            binding.root.resources.getDimensionPixelSize(R.dimen.margin_8)

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // With 5 items the limit is 4, so positions 0 to 3 get the gap. With no adapter the limit
        // is 0.
        if (position < (parent.adapter?.let { it.itemCount - 1 }
                        ?: 0)
        ) {
            outRect.right = spacing
        }
    }
}
