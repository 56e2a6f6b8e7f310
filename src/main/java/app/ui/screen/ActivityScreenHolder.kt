/*
 * View holder for a two-part layout. It forwards taps on the header and list-item containers to
 * two listeners built with this holder and the codes 20 and 21. The adapter's ItemCallbacks is
 * kept as a ScreenCallback that offers award and leaderboard handlers.
 */
package app.ui.screen

import app.databinding.DualLayoutBinding
import app.earnings.ClickDispatcher
import app.viewholder.BindingViewHolder
import app.ui.clicks.DialogClickListener
import app.viewholder.ItemViewHolder
import com.android.smiles.fragment.activity.adapter.ActivityScreenAdapter
import com.android.smiles.fragment.activity.adapter.ActivityScreenItem

class ActivityScreenHolder(
    binding: DualLayoutBinding,
    callback: ActivityScreenAdapter.ItemCallbacks,
) : BindingViewHolder<DualLayoutBinding, ItemViewHolder>(binding) {

    /**
     * This assignment compiles only because ActivityScreenAdapter.ItemCallbacks is a subtype of
     * ScreenCallback.
     */
    val callback: ScreenCallback = callback

    interface ScreenCallback {

        fun onAwardsClick()

        fun onLeaderboardClick()
    }

    companion object {
        @JvmField
        val ITEM_TYPE = 0
    }

    init {

        // Listeners are attached once in init, not in bind, so a recycled holder keeps the same
        // two listeners for every item.
        val primaryListener = ClickDispatcher(this, 20)
        binding.headerContainer.setOnClickListener(primaryListener)

        val secondaryListener = DialogClickListener(this, 21)
        binding.listItemContainer.setOnClickListener(secondaryListener)

    }

    override fun clear() {
    }

    override fun bind(item: ItemViewHolder) {

        // Throws ClassCastException if the adapter binds any item other than an ActivityScreenItem
        // to this holder.
        val self = item as ActivityScreenItem
    }
}
