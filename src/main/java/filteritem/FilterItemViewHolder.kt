/*
 * Binds a filter chip's model through data binding and reports each tap as a position, so the
 * owner can look up the chip.
 */
package filteritem

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterToggleBinding

/** A filter chip; a tap reports the chip's adapter position. */
class FilterItemViewHolder(private val binding: FilterToggleBinding, val onClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            val position = bindingAdapterPosition
            // NO_POSITION comes back while the holder is unbound or its item is pending removal,
            // and such taps are dropped.
            if (position != RecyclerView.NO_POSITION) onClick(position)
        }
    }

    fun bind(item: FilterItemViewModel) {
        binding.setFilterModel(item)
    }
}
