/*
 * Notification row that feeds an ActivityUpdateViewModel into ImageTextBinding3. bind casts both
 * the binding and the model, so any other model type throws ClassCastException.
 */
package app.ui.list

import app.databinding.ImageTextBinding3
import app.model.ActivityUpdateViewModel
import app.model.BaseObservableViewModel

class ActionViewHolder(binding: ImageTextBinding3) : NotificationViewHolder(binding) {

    override fun bind(model: BaseObservableViewModel) {
        (binding as ImageTextBinding3).setItem(model as ActivityUpdateViewModel)
    }
}
