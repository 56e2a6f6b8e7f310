package emailverification

import app.databinding.AbstractBinding
import app.viewholder.BindingViewHolder
import app.viewholder.ItemViewHolder

/** Shows the email verification card; a tap on it asks to verify the email. */
class EmailVerificationViewHolder(
    binding: AbstractBinding,
    val callback: EmailVerificationCallback
) : BindingViewHolder<AbstractBinding, ItemViewHolder>(binding) {

    init {
        binding.root.setOnClickListener { callback.onEmailVerificationClick() }
    }

    override fun bind(viewModel: ItemViewHolder) {}

    override fun clear() {}

    interface EmailVerificationCallback {
        fun onEmailVerificationClick()
    }
}
