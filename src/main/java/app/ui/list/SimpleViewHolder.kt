/*
 * Header row holder that passes a HeaderItem to TextModelBindingBase.setModel; any other model
 * type throws ClassCastException.
 */
package app.ui.list

import app.databinding.TextModelBindingBase
import app.model.BaseObservableViewModel
import app.model.HeaderItem

class SimpleViewHolder(binding: TextModelBindingBase) : NotificationViewHolder(binding) {

    override fun bind(model: BaseObservableViewModel) {
        (binding as TextModelBindingBase).setModel(model as HeaderItem)
    }
}
