/*
 * Wraps a single-root binding as a list item holder whose bind and clear steps do nothing, so rows
 * keep the layout's inflated content.
 */
package app.activity2

import app.databinding.SingleRootBindingBase
import app.viewholder.BindingViewHolder
import app.viewholder.ItemViewHolder
import com.android.smiles.fragment.activity.adapter.ActivityScreenAdapter

class ActivityScreenViewHolder(
    binding: SingleRootBindingBase,
    callback: ActivityScreenAdapter.ItemCallbacks
) :
    BindingViewHolder<SingleRootBindingBase, ItemViewHolder>(binding) {

    override fun bind(itemViewModel: ItemViewHolder) {
    }

    override fun clear() {
    }
}
