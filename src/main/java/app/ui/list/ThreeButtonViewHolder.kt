/*
 * Row holder bound to a FriendshipViewModel that keeps three position callbacks. The subtitle, the
 * title and the whole row each get a listener of a different class, built once at construction
 * with this holder and a fixed index. Recycling the holder for another row therefore keeps the
 * same wiring.
 */
package app.ui.list

import app.databinding.UserProfileItemBinding
import app.model.BaseObservableViewModel
import app.model.FriendshipViewModel
import app.ui.clicks.DialogClickListener

class ThreeButtonViewHolder(
    binding: UserProfileItemBinding,
    val onFirstClick: (Int) -> Unit,
    val onSecondClick: (Int) -> Unit,
    val onThirdClick: (Int) -> Unit
) : NotificationViewHolder(binding) {

    override fun bind(model: BaseObservableViewModel) {
        (binding as UserProfileItemBinding).setItem(model as FriendshipViewModel)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }

    init {
        with(binding) {
            subtitle.setOnClickListener(DialogClickListener(this@ThreeButtonViewHolder, 29))
            title.setOnClickListener(ui.ClickHandler(this@ThreeButtonViewHolder, 10))
            root.setOnClickListener(app.account.ui.ClickHandler(this@ThreeButtonViewHolder, 6))
        }
    }
}
