package filteritem

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterToggleBinding

/** A filter chip; a tap reports the chip's adapter position. */
class FilterItemViewHolder(private val binding: FilterToggleBinding, val onClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    fun bind(item: FilterItemViewModel) {
        binding.setFilterModel(item)
    }
}
