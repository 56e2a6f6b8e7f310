/*
 * Binds a heading row by handing its model, cast to BindingData, to the binding; recycling needs
 * no cleanup, so clear does nothing.
 */
package titletext

import app.data.BindingData
import app.databinding.ItemDataBinding
import app.viewholder.BindingViewHolder
import app.viewholder.ItemViewHolder

/** Shows a heading row such as "For you". */
class TitleTextViewHolder(binding: ItemDataBinding) : BindingViewHolder<ItemDataBinding, ItemViewHolder>(binding) {
    override fun bind(viewModel: ItemViewHolder) {
        binding.setData(viewModel as BindingData)
    }

    override fun clear() {}
}
