/*
 * Holds an expandable row that lists users under an action item. bind sizes the root and turns the
 * arrow for the expanded or collapsed state. It then rebuilds the container with one inflated user
 * view per user, spaced apart and separated by delimiters. The arrow click and each user click go
 * to dispatcher objects that receive this holder. ExpandAnimationListener and
 * RotationAnimationListener animate its height and arrow.
 */
package app.account.ui

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import app.activity.ClickListener
import app.databinding.SimpleActionBinding
import app.databinding.UserInfoBinding
import app.earnings.ClickDispatcher
import app.model.ActionItem
import app.model.BaseObservableViewModel
import com.android.smiles.model.response.ResponseUserInfo
import com.smilesbitcoin.smiles.R

class FriendsListHolder(
    binder: SimpleActionBinding,
    val onUserSelected: (ResponseUserInfo) -> Unit
) : DismissCallbackDialog(binder) {

    var expanded = false
    var animator: ValueAnimator? = null
    var collapsedHeight = 0

    init {
        binder.addressImage.setOnClickListener(ClickDispatcher(this, 29))
    }

    override fun bind(viewModel: BaseObservableViewModel) {
        (viewModel as ActionItem).also {
            (binding as SimpleActionBinding).apply actionBinding@{
                setActionItem(it)
                expanded = it.expanded
                if (it.expanded) {
                    val params = root.layoutParams
                    params.height = detailsText.measuredHeight
                    root.layoutParams = params
                    addressImage.rotation = 270F
                } else {
                    val params = root.layoutParams
                    if (collapsedHeight != 0) {
                        params.height = collapsedHeight
                    } else {
                        params.height = WRAP_CONTENT
                    }
                    root.layoutParams = params
                    addressImage.rotation = 90F
                }
                // Clearing first stops a rebound, recycled holder from adding the same users
                // twice.
                buttonsContainer.removeAllViews()
                val inflater = LayoutInflater.from(root.context)
                // With an empty users list, last is -1 and the loop adds no rows, so the container
                // stays empty.
                val last = it.users.size - 1
                it.users.forEachIndexed { index, info ->
                    UserInfoBinding.inflate(inflater, this.buttonsContainer, false).apply {
                        // Only the final row hides its delimiter; with three users, rows 0 and 1
                        // show it and row 2 does not.
                        delimiter.visibility = if (index == last) View.INVISIBLE else View.VISIBLE
                        val margin = this@actionBinding.root.resources.getDimensionPixelSize(R.dimen.margin_16)
                        // Every row except the first gets a margin_16 top margin, which spaces the
                        // rows without adding a gap above the first.
                        val listParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { topMargin = if (index != 0) margin else 0 }
                        setUserInfo(info)
                        this@actionBinding.buttonsContainer.addView(root, listParams)
                        root.setOnClickListener(ClickListener(2, this@FriendsListHolder, info))
                    }
                }
            }
        }
    }
}
