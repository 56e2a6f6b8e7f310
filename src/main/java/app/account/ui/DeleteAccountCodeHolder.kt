/*
 * Binds a row by casting the model to OfferViewModel and setting it on the text binding; any other
 * model type throws ClassCastException.
 */
package app.account.ui

import app.databinding.ViewModelTextBinding
import app.model.BaseObservableViewModel
import app.model.OfferViewModel

class DeleteAccountCodeHolder(binder: ViewModelTextBinding) : DismissCallbackDialog(binder) {
    override fun bind(model: BaseObservableViewModel) {
        (model as OfferViewModel).also {
            (binding as ViewModelTextBinding).setViewModel(it)
        }
    }
}
