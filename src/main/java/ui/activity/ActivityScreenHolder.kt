/*
 * View holder for an EmptyBinding row whose root view is clickable; bind and clear do nothing, so
 * it shows no item data, and the adapter callback is kept as an ActivityClickCallback.
 */
package ui.activity

import app.databinding.EmptyBinding
import app.viewholder.BindingViewHolder
import app.viewholder.ItemViewHolder
import app.ui.clicks.ActionClickListener
import com.android.smiles.fragment.activity.adapter.ActivityScreenAdapter

class ActivityScreenHolder(
    binding: EmptyBinding,
    callback: ActivityScreenAdapter.ItemCallbacks
) : BindingViewHolder<EmptyBinding, ItemViewHolder>(binding) {

    val callback: ActivityClickCallback = callback

    init {
        // The holder itself and code 29 go to ActionClickListener.
        binding.root.setOnClickListener(ActionClickListener(this, 29))
    }

    override fun bind(item: ItemViewHolder) {
    }

    override fun clear() {

    }

    companion object {
        const val TYPE_ITEM = 0
    }

    interface ActivityClickCallback {
        fun onPhoneVerificationClick()
    }
}
