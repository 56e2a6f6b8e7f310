/*
 * Uses the same row binding as ActionViewHolder but binds an AffiliateUserSaleUpdateViewModel.
 * bind casts both the binding and the model, so a mismatched model throws ClassCastException.
 */
package app.ui.list

import app.databinding.ImageTextBinding3
import app.model.AffiliateUserSaleUpdateViewModel
import app.model.BaseObservableViewModel

class ChoiceViewHolder(binding: ImageTextBinding3) : NotificationViewHolder(binding) {

    override fun bind(model: BaseObservableViewModel) {
        (binding as ImageTextBinding3).setItem(model as AffiliateUserSaleUpdateViewModel)
    }
}
