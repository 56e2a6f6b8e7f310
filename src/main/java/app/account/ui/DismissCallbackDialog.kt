package app.account.ui

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.model.BaseObservableViewModel

/** A row of the profile list: binds its item model to the row's binding. */
abstract class DismissCallbackDialog(open val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(model: BaseObservableViewModel)
}
