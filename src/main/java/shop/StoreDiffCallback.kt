/*
 * Tells DiffUtil how the store's rows changed between two lists: identity decides moves and
 * inserts, and equality decides rebinds.
 */
package shop

import androidx.recyclerview.widget.DiffUtil
import app.affiliate.AffiliateItemModel
import app.viewholder.ItemViewHolder

/** Diff of the store's rows: campaigns match by id, other rows by kind; contents by equality. */
class StoreDiffCallback(private val oldItems: List<ItemViewHolder>, private val newItems: List<ItemViewHolder>) :
    DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val old = oldItems[oldPosition]
        val new = newItems[newPosition]
        // Two campaigns match only on equal ids. Any other pair matches on the same runtime class,
        // so two rows of one non-campaign class count as the same item.
        return if (old is AffiliateItemModel && new is AffiliateItemModel) old.getItemId() == new.getItemId()
        else old.javaClass == new.javaClass
    }

    /**
     * Relies on the row models' equals, so rows that keep Object's identity equals compare by
     * reference.
     */
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = oldItems[oldPosition] == newItems[newPosition]
}
