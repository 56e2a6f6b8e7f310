package titlebar

import android.widget.ImageView
import app.achievement.AchievementState
import app.databinding.UserProfileHeaderBinding
import app.viewholder.BindingViewHolder
import app.viewholder.ItemViewHolder
import com.android.smiles.model.response.User

/** The title bar: search on the left icon, notifications on the right one, the profile on the avatar. */
class TitleBarViewHolder(
    binding: UserProfileHeaderBinding,
    val callback: TitleBarCallback
) : BindingViewHolder<UserProfileHeaderBinding, ItemViewHolder>(binding) {

    private var state: AchievementState? = null

    init {
        binding.leftImage.setOnClickListener { callback.onSearchClick(binding.leftImage) }
        binding.rightImage.setOnClickListener { callback.onNotificationsClick() }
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
