/*
 * Row holder bound to a ReceivedSatsViewModel. A click anywhere on the row goes to a ClickHandler
 * given this holder and a fixed index. That listener is set once at construction, so a recycled
 * holder keeps it.
 */
package app.ui.list

import app.databinding.ItemSheetBinding
import app.model.BaseObservableViewModel
import app.model.ReceivedSatsViewModel
import ui.ClickHandler

class SingleButtonViewHolder(
    binding: ItemSheetBinding,
    val onClick: (Int) -> Unit
) : NotificationViewHolder(binding) {

    override fun bind(model: BaseObservableViewModel) {
        (binding as ItemSheetBinding).setItem(model as ReceivedSatsViewModel)
    }

    init {
        with(binding) {
            root.setOnClickListener(ClickHandler(this@SingleButtonViewHolder, 11))
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
