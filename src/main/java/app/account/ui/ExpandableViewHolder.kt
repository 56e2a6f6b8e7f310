/*
 * Holds one profile row: init wires the badge, verified badge and avatar clicks, and each bind
 * restores the collapsed or expanded layout. The avatar's ClickHandler of kind 1 animates between
 * those layouts and writes expanded, collapsedHeight and animator, which bindViewModel then reads
 * back.
 */
package app.account.ui

import android.animation.ValueAnimator
import app.activity.ClickListener
import app.databinding.ProfileBinding
import app.model.EditProfileItem
import app.earnings.ActionClickListener
import com.android.smiles.model.response.ResponseUserInfo

class ExpandableViewHolder(binding: ProfileBinding, onAdapterSave: (Int) -> Unit, val onUserSave: (ResponseUserInfo, Boolean) -> Unit) : SaveableViewHolder<ProfileBinding, EditProfileItem>(binding, onAdapterSave) {
    var expanded: Boolean = false
    var collapsedHeight: Int = 0
    var animator: ValueAnimator? = null

    init {
        binding.setProfile(this)
        binding.badge.setOnClickListener(ActionClickListener(5, binding, this))
        binding.verifiedBadge.setOnClickListener(ClickListener(3, binding, this))
        binding.avatar.setOnClickListener(ClickHandler(this, 1))
    }

    override fun bindViewModel(profile: EditProfileItem) {
        binding.setSelectedItem(profile)
        expanded = profile.expanded
        if (expanded) {
            var params = binding.root.layoutParams
            params.height = binding.nameText.measuredHeight
            binding.root.layoutParams = params
            binding.avatar.rotation = 270.0f
        } else {
            var params = binding.root.layoutParams
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used while no collapsed height has been
            // recorded; the 270 degrees used for expanded rows matches the expand animation's end
            // angle.
            params.height = if (collapsedHeight != 0) collapsedHeight else -2
            binding.root.layoutParams = params
            binding.avatar.rotation = 90.0f
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
