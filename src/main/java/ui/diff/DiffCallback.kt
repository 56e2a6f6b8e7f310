/*
 * DiffUtil callback over two fixed lists: items count as the same entry when their ids are equal,
 * and as unchanged only when equals holds too.
 */
package ui.diff

import app.api.Identifiable
import androidx.recyclerview.widget.DiffUtil

class DiffCallback<T : Identifiable>(
    val oldItems: List<T>,
    val newItems: List<T>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].id == newItems[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // DiffUtil calls this only for pairs that areItemsTheSame already matched.
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
