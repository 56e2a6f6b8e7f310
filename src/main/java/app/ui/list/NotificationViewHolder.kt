package app.ui.list

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.model.BaseObservableViewModel

/** A row of the notifications list; bind sets the row's model on its binding. */
abstract class NotificationViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(model: BaseObservableViewModel)
}
