package com.android.smiles.fragment.leaderboard.user

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.model.response.user.friendship.FriendshipDetails
import app.databinding.ItemBinding
import app.databinding.ViewModelTextBinding
import app.databinding.ProfileBinding
import app.databinding.SimpleActionBinding
import app.databinding.ProfileEditFormBinding
import app.databinding.FormBinding
import app.model.ActionItem
import app.model.BaseObservableViewModel
import app.model.DeleteAccountItem
import app.model.EditProfileItem
import app.model.FriendshipDetailsViewModel
import app.model.OfferViewModel
import app.model.SocialLinksViewModel
import profileui.BaseAccountHolder
import app.account.ui.DeleteAccountCodeHolder
import app.account.ui.DeleteAccountHolder
import app.account.ui.ExpandableViewHolder
import app.account.ui.FriendsListHolder
import app.account.ui.UpdateProfileModel

/**
 * Builds one holder per item class and forwards its clicks to the callbacks passed in here, so the
 * hosting screen handles all navigation and retries.
 */
class UserProfileAdapter(
    private val onHeaderClick: (UpdateProfileModel) -> Unit,
    private val onUsernameClick: (String) -> Unit,
    private val onUserClick: (ResponseUserInfo) -> Unit,
    private val onFollowClick: (FriendshipDetails) -> Unit,
    private val onUnfollowClick: (FriendshipDetails) -> Unit,
    private val onMessageClick: (ResponseUserInfo) -> Unit,
    private val onLoadMore: () -> Unit,
    private val onRetry: () -> Unit,
    private val onSettingsClick: (ResponseUserInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<BaseObservableViewModel>()
    var isLoading = false

    override fun getItemCount(): Int = items.size

    /**
     * These numbers must match the branches of onCreateViewHolder. EditProfileItem and any
     * unlisted item class share type 4, so they render with the account privacy layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is FriendshipDetailsViewModel -> 0
            is SocialLinksViewModel -> 1
            is OfferViewModel -> 2
            is ActionItem -> 3
            is EditProfileItem -> 4
            is DeleteAccountItem -> 5
            // Any other item uses the privacy layout
            else -> 4
        }
    }

    /**
     * Every holder created below must extend BaseAccountHolder, or this cast throws
     * ClassCastException at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseAccountHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // For example, a FriendshipDetailsViewModel reports type 0 and gets the header holder with
        // follow, unfollow, message, user and settings actions wired.
        return when (viewType) {
            0 -> HeaderViewHolder(
                ProfileEditFormBinding.inflate(
                    inflater, parent, false
                ),
                { onHeaderClick(it) },
                { onFollowClick(it) },
                { onUnfollowClick(it) },
                { onMessageClick(it) },
                { onUserClick(it) },
                onSettingsClick
            )
            1 -> SocialViewHolder(
                FormBinding.inflate(
                    inflater, parent, false
                ),
                { onUsernameClick(it) }
            )
            // An OfferViewModel reports type 2 and is shown with the collapsable title layout.
            2 -> DeleteAccountCodeHolder(
                ViewModelTextBinding.inflate(
                    inflater, parent, false
                )
            )
            3 -> FriendsListHolder(
                SimpleActionBinding.inflate(
                    inflater, parent, false
                ),
                { onLoadMore() }
            )
            // The first callback is empty, so only the second one reaches onHeaderClick.
            4 -> ExpandableViewHolder(
                ProfileBinding.inflate(
                    inflater, parent, false
                ),
                {},
                { onHeaderClick(it) }
            )
            5 -> DeleteAccountHolder(
                ItemBinding.inflate(
                    inflater, parent, false
                ),
                onRetry
            )
            // Unknown view types get a header without actions
            else -> HeaderViewHolder(
                ProfileEditFormBinding.inflate(
                    inflater, parent, false
                ),
                {},
                {},
                {},
                {},
                {},
                {}
            )
        }
    }
}
