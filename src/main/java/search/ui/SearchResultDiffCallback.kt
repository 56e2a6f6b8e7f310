/*
 * Compares a snapshot of the previous rows with the adapter's current itemViewModels for DiffUtil.
 * The snapshot must be taken before the adapter's list is replaced, because new-list values are
 * read live from the adapter.
 */
package search.ui

import app.model.UserViewModel

import androidx.recyclerview.widget.DiffUtil

import com.android.smiles.fragment.search.SearchPeopleAdapter

class SearchResultDiffCallback(
    private val oldItems: List<UserViewModel>,
    private val searchFragment: SearchPeopleAdapter
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = searchFragment.itemViewModels.size

    /**
     * Unchanged means the whole view models are equal.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == searchFragment.itemViewModels[newItemPosition]
    }

    /**
     * Rows are treated as the same item when their user ids match. Matching ids with unequal
     * contents lets DiffUtil report a change instead of a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].user.id == searchFragment.itemViewModels[newItemPosition].user.id
    }
}
