package app.items.adapter

import app.databinding.ModelBindingBase
import app.items.ItemListAdapter
import app.model.SelectedItem
import app.onboarding.ui.ActionClickListener
import app.viewholder.BindingViewHolder
import app.viewholder.ItemViewHolder

class ItemAdapter(
    private val binding: ModelBindingBase, callback: ItemListAdapter.ItemClickCallback
) : BindingViewHolder(binding) {

    val callback: ItemSelectionCallback = callback

    override fun bind(model: ItemViewHolder) {
        // Throws ClassCastException if the model is not a CoinItem.
        model as CoinItem
        binding.setModel(model)
    }

    interface ItemSelectionCallback {
        fun onItemClick(item: SelectedItem)
    }

    init {
        // The listener is set once per holder in init rather than in bind, so rebinding never adds
        // another listener.
        binding.root.setOnClickListener(ActionClickListener(4, this, binding))
    }

    companion object {
        const val ZERO = 0
    }
}
