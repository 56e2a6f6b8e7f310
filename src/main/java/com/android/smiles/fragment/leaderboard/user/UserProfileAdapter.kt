/*
 * Builds a RecyclerView list for a user profile screen from a fixed sequence of row view models,
 * and maps each row class to a view type and a holder. setUser is the only place shown that fills
 * items, and it replaces the whole list on each call, so it has to run before any rows appear.
 * getItemViewType and onCreateViewHolder share the numbers 0 to 5, so a change to one mapping
 * needs the matching change in the other. Constructor callbacks reach the holders either directly
 * or through the numbered UserProfileAdapterOnCreateViewHolder objects built with this adapter.
 */
package com.android.smiles.fragment.leaderboard.user

import android.content.Context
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
import app.account.ui.DismissCallbackDialog
import app.account.ui.DeleteAccountCodeHolder
import app.account.ui.DeleteAccountHolder
import app.account.ui.ExpandableViewHolder
import app.account.ui.FriendsListHolder
import app.account.ui.UpdateProfileModel

class UserProfileAdapter(
    val onHeaderClick: (UpdateProfileModel) -> Unit,
    val onUsernameClick: (String) -> Unit,
    val onUserClick: (ResponseUserInfo) -> Unit,
    val onFollowClick: (FriendshipDetails) -> Unit,
    val onUnfollowClick: (FriendshipDetails) -> Unit,
    val onMessageClick: (ResponseUserInfo) -> Unit,
    val onLoadMore: () -> Unit,
    val onRetry: () -> Unit,
    val onSettingsClick: (ResponseUserInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable, and each position's view type is read from it, so any outside change
     * needs a notify call before the list next lays out.
     */
    val items = ArrayList<BaseObservableViewModel>()
    /**
     * Set to header.isOwnProfile on every setUser call; nothing in this class reads it.
     */
    var isLoading = false

    /**
     * Shows a profile: the header, the social links and the friends; one's own profile also gets
     * the privacy and delete-account rows, and its picture can be changed (isLoading).
     */
    fun setUser(context: Context, user: ResponseUserInfo, friends: List<ResponseUserInfo>, details: FriendshipDetails?, rewards: Int) {
        // Clearing first means a second call never stacks rows left over from a previous user.
        items.clear()
        val header = FriendshipDetailsViewModel(context, user, details, rewards, UserProfileAdapterSetUser2(this))
        items.add(header)
        items.add(SocialLinksViewModel(user, onUsernameClick, UserProfileAdapterSetUser1(this)))
        items.add(ActionItem(friends))
        // An own profile gives five rows with view types 0, 1, 3, 4, 5; another user's profile
        // gives three rows with types 0, 1, 3.
        if (header.isOwnProfile) {
            items.add(EditProfileItem(user))
            items.add(DeleteAccountItem())
        }
        isLoading = header.isOwnProfile
        // A full refresh is used because the row count can go between three and five with no
        // per-item change tracking.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The first matching is-check wins, so the order matters if one row class extends another.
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
     * The cast throws ClassCastException for a holder that does not implement
     * DismissCallbackDialog, so every holder built in onCreateViewHolder has to implement it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DismissCallbackDialog).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Each number here must match the one getItemViewType returns for the row class this
        // holder binds.
        return when (viewType) {
            // The six wrapped callbacks are passed by position, so their order must follow
            // HeaderViewHolder's parameter order.
            0 -> HeaderViewHolder(
                ProfileEditFormBinding.inflate(
                    inflater, parent, false
                ),
                UserProfileAdapterOnCreateViewHolder1(this),
                UserProfileAdapterOnCreateViewHolder2(this),
                UserProfileAdapterOnCreateViewHolder3(this),
                UserProfileAdapterOnCreateViewHolder4(this),
                UserProfileAdapterOnCreateViewHolder5(this),
                UserProfileAdapterOnCreateViewHolder7(this)
            )
            1 -> SocialViewHolder(
                FormBinding.inflate(
                    inflater, parent, false
                ),
                UserProfileAdapterOnCreateViewHolder6(this)
            )
            2 -> DeleteAccountCodeHolder(
                ViewModelTextBinding.inflate(
                    inflater, parent, false
                )
            )
            // The friends row gets onSettingsClick directly rather than through a wrapper.
            3 -> FriendsListHolder(
                SimpleActionBinding.inflate(
                    inflater, parent, false
                ),
                onSettingsClick
            )
            // The first callback is a shared object, while the second is built around this adapter
            // instance.
            4 -> ExpandableViewHolder(
                ProfileBinding.inflate(
                    inflater, parent, false
                ),
                UserProfileAdapterOnCreateViewHolder8,
                UserProfileAdapterOnCreateViewHolder9(this)
            )
            // onRetry is handed to this row unchanged.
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
                UserProfileAdapterOnCreateViewHolder10,
                UserProfileAdapterOnCreateViewHolder11,
                UserProfileAdapterOnCreateViewHolder12,
                UserProfileAdapterOnCreateViewHolder13,
                UserProfileAdapterOnCreateViewHolder14,
                UserProfileAdapterOnCreateViewHolder15
            )
        }
    }
}
