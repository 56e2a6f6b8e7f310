/*
 * Routes clicks from several screens through one listener: the integer action picks how target and
 * owner are cast and which callback runs. Every cast is unchecked, so a mismatched pair throws
 * ClassCastException on click, and any action outside 0 to 4 falls to the sponsor branch.
 */
package app.activity

import android.view.View
import app.account.ui.ExpandableViewHolder
import app.account.ui.FriendsListHolder
import app.ads2.openLink
import app.databinding.ProfileBinding
import app.databinding.StreakChartBinding
import app.databinding.UserProfileHeaderBinding
import app.ui.dialogs.DialogBuilderHelper
import titlebar.TitleBarViewHolder
import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.model.response.Sponsor

class ClickListener(
    val action: Int,
    val target: Any,
    val owner: Any
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (action) {
      0 -> {
        val binding = target as StreakChartBinding
        val gameEnginePreGameHolder = owner as StepsTickerViewHolder
        // A null model makes this comparison false, so the card is dismissed only when a model is
        // bound and not yet dismissed.
        if (binding.model?.dismissed == false) {
          gameEnginePreGameHolder.callback.onDismissRewardsCard()
        }
      }
      1 -> {
        val binding = target as UserProfileHeaderBinding
        val userViewHolder = owner as TitleBarViewHolder
        binding.userProfile?.user
          ?.let {
            userViewHolder.callback.onUserClick(it) }
      }
      2 -> {
        val holder = target as FriendsListHolder
        val user = owner as ResponseUserInfo
        holder.onUserSelected(user)
      }
      3 -> {
        val binding = target as ProfileBinding
        val userHolder = owner as ExpandableViewHolder
        // selectedItem must be non-null here, or the click throws before anything is marked or
        // saved.
        val model = binding.selectedItem!!
        model.selected = true
        model.notifyPropertyChanged(101)
        binding.selectedItem?.updateModel?.isPrivateUser = true
        userHolder.onUserSave(binding.selectedItem!!.value, true)
      }
      4 -> {
        @Suppress("UNCHECKED_CAST")
        val onPlay = target as () -> Unit
        val helper = owner as DialogBuilderHelper
        // The callback runs before the dialog closes, and a null dialog only skips the dismissal.
        onPlay.invoke()
        helper.dialog?.dismiss()
      }
      else -> {

        val sponsor = target as Sponsor
        val helper = owner as DialogBuilderHelper
        sponsor.url?.let { helper.context.openLink(it) }
      }
    }

  }
}
