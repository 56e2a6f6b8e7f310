package holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextTripleBinding

/** A country row; a tap reports the row's position at the time of the tap. */
class CountryViewHolder(val binding: TextTripleBinding, onClick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onClick(position)
        }
    }
}
