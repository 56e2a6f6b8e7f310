/*
 * Compares two AnnouncementItem lists for DiffUtil. Equal ids mean the same page, possibly moved,
 * and full equality means nothing to rebind. For example, a page with the same id but changed
 * fields is reported as a change, not as a remove plus an insert.
 */
package app.notifications

import androidx.recyclerview.widget.DiffUtil
import app.notifications.page.AnnouncementItem

class PageDiffCallback(val oldList: List<AnnouncementItem>, val newList: List<AnnouncementItem>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
