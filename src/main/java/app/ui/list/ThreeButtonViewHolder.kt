package app.ui.list

import app.databinding.UserProfileItemBinding
import app.model.BaseObservableViewModel
import app.model.FriendshipViewModel
import ui.ClickHandler
import app.ui.handlers.RowClickListener
import app.ui.clicks.DialogClickListener

class ThreeButtonViewHolder(
    binding: UserProfileItemBinding,
    val onFirstClick: (Int) -> Unit,
    val onSecondClick: (Int) -> Unit,
    val onThirdClick: (Int) -> Unit
) : NotificationViewHolder(binding) {

    /**
     * The model must be a FriendshipViewModel, otherwise a ClassCastException is thrown on bind.
     */
    override fun bind(model: BaseObservableViewModel) {
        (binding as UserProfileItemBinding).item = model as FriendshipViewModel
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Listeners are attached once per holder, not per bind, and each listener gets this holder
     * plus a fixed index.
     */
    init {
        with(binding) {
            subtitle.setOnClickListener(ClickHandler(this@ThreeButtonViewHolder, 29))
            title.setOnClickListener(DialogClickListener(this@ThreeButtonViewHolder, 10))
            root.setOnClickListener(RowClickListener(this@ThreeButtonViewHolder, 6))
        }
    }
}
