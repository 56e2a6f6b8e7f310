/*
 * Moves the single selection in a SatsAmountAdapter to the clicked index and redraws the old and
 * new rows.
 */
package com.android.smiles.fragment.message.send

internal class SatsAmountAdapterClickListener(private val adapter: SatsAmountAdapter) : Function1<Int, Unit> {
    override fun invoke(newIndex: Int) {
        if (newIndex == adapter.selectedIndex) return
        adapter.items[newIndex].selected = true
        adapter.items[adapter.selectedIndex].selected = false
        adapter.notifyItemChanged(adapter.selectedIndex)
        adapter.notifyItemChanged(newIndex)
        // Updated last, because the lines above still need the old index.
        adapter.selectedIndex = newIndex
    }
}
