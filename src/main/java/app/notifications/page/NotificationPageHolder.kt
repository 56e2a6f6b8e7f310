/*
 * A page holder whose whole root view reports a tap on its reward item to the adapter's
 * PageListener.
 */
package app.notifications.page

import androidx.databinding.ViewDataBinding
import app.databinding.RewardItemBinding2
import app.notifications.NotificationPageAdapter
import app.ui.screen.ActivityItemHolder

/** One page of a NotificationPageAdapter. */
class NotificationPageHolder(binding: ViewDataBinding, val listener: NotificationPageAdapter.PageListener) :
    ActivityItemHolder(binding) {
    init {
        // The cast requires a RewardItemBinding2. While the bound rewardItem is null, taps are
        // ignored.
        binding.root.setOnClickListener { (binding as RewardItemBinding2).rewardItem?.let { listener.onItemClick(it) } }
    }
}
