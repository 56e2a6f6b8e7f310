/*
 * Base for RecyclerView holders that own a data binding, whose root becomes the item view, and
 * receive a typed model through bind.
 */
package app.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.earnings.RecyclableViewHolder

abstract class BindingViewHolder<View : ViewDataBinding, ViewModel: ItemViewHolder>(
    val binding: View
  ) : RecyclerView.ViewHolder(binding.root), RecyclableViewHolder {
  abstract fun bind(viewModel: ViewModel)
}
