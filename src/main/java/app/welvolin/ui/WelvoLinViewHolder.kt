package app.welvolin.ui

import android.animation.AnimatorSet
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextBinding2

/**
 * An amount chip. A tap reports the row's adapter position; [selected] is the state last bound,
 * which [WelvoLinItemAnimator] animates from.
 */
class WelvoLinViewHolder(val binding: SingleTextBinding2, val onAmountSelected: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {
    var selected = false
    var animatorSet: AnimatorSet? = null

    init {
        binding.root.setOnClickListener { onAmountSelected(bindingAdapterPosition) }
    }

    /** Stops a running selection animation before the row is reused. */
    fun clear() {
        animatorSet?.cancel()
        animatorSet = null
    }
}
