/*
 * Shows each AnnouncementItem as a page inflated from item_notification_page through data binding.
 * Every holder receives the shared PageListener. The items list is replaced from outside
 * (MappedListAdapter.setItems), which then dispatches the change notifications itself.
 */
package app.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RewardItemBinding2
import app.notifications.page.AnnouncementItem
import app.notifications.page.NotificationPageHolder
import app.ui.screen.ActivityItemHolder
import com.smilesbitcoin.smiles.R

class NotificationPageAdapter(
    val listener: PageListener
) : RecyclerView.Adapter<ActivityItemHolder>() {

    /**
     * Replacing this list does not notify RecyclerView, so whoever assigns it must dispatch
     * updates afterward.
     */
    var items = ArrayList<AnnouncementItem>()

    interface PageListener {
        //NOOP
        /** A tap on a page; the pager's owner passes it to its item listener. */
        fun onItemClick(item: AnnouncementItem) {}
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: ActivityItemHolder, position: Int) {
        // The cast holds for holders from this adapter because onCreateViewHolder only ever
        // creates NotificationPageHolder.
        val holder = viewHolder as NotificationPageHolder
        val item = items[position]
        val binding = holder.binding as RewardItemBinding2

        binding.setRewardItem(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityItemHolder {
        // attachToParent is false because RecyclerView adds the holder's view to the parent
        // itself.
        return NotificationPageHolder(
            DataBindingUtil.inflate<RewardItemBinding2>(
                LayoutInflater.from(parent.context),
                R.layout.item_notification_page,
                parent,
                false
            ),
            listener
        )
    }
}
