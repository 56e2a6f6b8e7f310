package titlebar

import android.widget.ImageView
import app.achievement.AchievementState
import app.databinding.UserProfileHeaderBinding
import app.viewholder.BindingViewHolder
import app.viewholder.ItemViewHolder
import com.android.smiles.model.response.User

/** The title bar: search on the search icon, notifications on their container, the profile on the avatar. */
class TitleBarViewHolder(
    binding: UserProfileHeaderBinding,
    val callback: TitleBarCallback
) : BindingViewHolder<UserProfileHeaderBinding, ItemViewHolder>(binding) {

    private var state: AchievementState? = null

    init {
        // rightImage is the layout's search_icon; the notifications container holds the bell
        // (leftImage) and the unread count.
        binding.rightImage.setOnClickListener { callback.onSearchClick(binding.rightImage) }
        binding.container.setOnClickListener { callback.onNotificationsClick() }
        binding.profileImage.setOnClickListener { state?.user?.let { callback.onUserClick(it) } }
    }

    override fun bind(viewModel: ItemViewHolder) {
        state = viewModel as AchievementState
        binding.setUserProfile(state)
    }

    override fun clear() {
        state = null
    }

    interface TitleBarCallback {
        fun onSearchClick(v: ImageView)
        fun onNotificationsClick()
        fun onUserClick(user: User)
    }
}
