package app.ui.list

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.model.BaseObservableViewModel

/** A notifications row: binds its item model to the row's binding. */
abstract class NotificationViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(model: BaseObservableViewModel)
}
