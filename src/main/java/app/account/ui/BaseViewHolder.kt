package app.account.ui

import androidx.databinding.ViewDataBinding
import app.model.BaseObservableViewModel

/** A profile row with a typed binding and item model; bind hands the model to bindViewModel. */
abstract class BaseViewHolder<T : ViewDataBinding, VM : BaseObservableViewModel>(override val binding: T) :
    DismissCallbackDialog(binding) {

    @Suppress("UNCHECKED_CAST")
    override fun bind(model: BaseObservableViewModel) = bindViewModel(model as VM)

    open fun bindViewModel(viewModel: VM) {}
}
