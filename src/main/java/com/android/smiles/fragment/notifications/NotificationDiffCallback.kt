/*
 * Compares two snapshots of a notifications group for DiffUtil, turning each TreeSet into a list
 * in its sort order.
 */
package com.android.smiles.fragment.notifications

import androidx.recyclerview.widget.DiffUtil
import app.model.BaseObservableViewModel
import java.util.TreeSet

/** Diffs a notifications group before and after a change; a missing old group counts as empty. */
class NotificationDiffCallback(
    oldSet: TreeSet<BaseObservableViewModel>?,
    newSet: TreeSet<BaseObservableViewModel>
) : DiffUtil.Callback() {
    /**
     * A null old set gives an empty list, so the diff reports every new item as inserted.
     */
    private val oldList = oldSet?.toList() ?: emptyList()
    private val newList = newSet.toList()

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Identity and contents both use equals, so an item that compares unequal after a change
     * counts as removed and inserted, not as changed.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
