/*
 * Shows notification models in a RecyclerView by flattening per-category TreeSets, kept in slots
 * indexed by Group ordinal, into one list of positions. Each model's runtime type picks a view
 * type, which selects the holder inflated in onCreateViewHolder. Click lambdas look the model up
 * again by its position and forward it to the listener. setActivityUpdateGroup swaps in a new set
 * and dispatches a DiffUtil result shifted by the sizes of the earlier groups.
 */
package com.android.smiles.fragment.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBinding3
import app.databinding.ItemSheetBinding
import app.databinding.TextModelBindingBase
import app.databinding.UserProfileItemBinding
import app.model.ActivityUpdateViewModel
import app.model.AffiliateUserSaleUpdateViewModel
import app.model.BaseObservableViewModel
import app.model.FriendshipViewModel
import app.model.HeaderItem
import app.model.ReceivedSatsViewModel
import app.ui.list.ActionViewHolder
import app.ui.list.ChoiceViewHolder
import app.ui.list.NotificationActionListener
import app.ui.list.NotificationViewHolder
import app.ui.list.SimpleViewHolder
import app.ui.list.SingleButtonViewHolder
import app.ui.list.ThreeButtonViewHolder
import java.util.TreeSet

class NotificationsAdapter(val listener: NotificationActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Relies on every holder from onCreateViewHolder being a NotificationViewHolder; any other
     * holder makes this cast throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NotificationViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The lambdas receive the clicked position and fetch the item only at click time, so
            // they act on whatever sits at that position then. The cast throws if that item is not
            // a FriendshipViewModel, and the user click throws if foreignUser is null.
            VIEW_DEFAULT -> ThreeButtonViewHolder(
                    binding = UserProfileItemBinding.inflate(inflater, parent, false),
                    onFirstClick = { position ->
                        getItem(position).let { it as FriendshipViewModel }.let { listener.onUserClick(it.userFriendship.foreignUser!!) }
                    },
                    onSecondClick = { position ->
                        getItem(position).let { it as FriendshipViewModel }.let { listener.onAcceptClick(it.userFriendship.friendship) }
                    },
                    onThirdClick = { position ->
                        getItem(position).let { it as FriendshipViewModel }.let { listener.onDenyClick(it.userFriendship.friendship) }
                    }
            )
            VIEW_ACTIVITY_UPDATE -> ActionViewHolder(
                    binding = ImageTextBinding3.inflate(inflater, parent, false)
            )
            VIEW_HEADER -> SimpleViewHolder(
                    binding = TextModelBindingBase.inflate(inflater, parent, false)
            )
            // Does nothing when the item is not a ReceivedSatsViewModel or its message is null.
            VIEW_RECEIVED_SATS -> SingleButtonViewHolder(
                    binding = ItemSheetBinding.inflate(inflater, parent, false),
                    onClick = { position ->
                        val model = getItem(position)
                        (model as? ReceivedSatsViewModel)?.message?.let { listener.onReceivedSatsClick(it) }
                    }
            )
            VIEW_AFFILIATE_USER_SALE -> ChoiceViewHolder(
                    binding = ImageTextBinding3.inflate(inflater, parent, false)
            )
            else -> ThreeButtonViewHolder(
                    binding = UserProfileItemBinding.inflate(inflater, parent, false),
                    onFirstClick = { position ->
                        getItem(position).let { it as FriendshipViewModel }.let { listener.onUserClick(it.userFriendship.foreignUser!!) }
                    },
                    onSecondClick = { position ->
                        getItem(position).let { it as FriendshipViewModel }.let { listener.onAcceptClick(it.userFriendship.friendship) }
                    },
                    onThirdClick = { position ->
                        getItem(position).let { it as FriendshipViewModel }.let { listener.onDenyClick(it.userFriendship.friendship) }
                    }
            )
        }

    }

    /**
     * Null slots are dropped, so they add no rows; the flat list is rebuilt on every call.
     */
    override fun getItemCount(): Int {
        return groups.filterNotNull().flatten().size
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The checks run in order and the first match wins; models of any other type get the
        // friendship row layout.
        return when (item) {
            is AffiliateUserSaleUpdateViewModel ->  VIEW_AFFILIATE_USER_SALE
            is ReceivedSatsViewModel -> VIEW_RECEIVED_SATS
            is FriendshipViewModel -> VIEW_DEFAULT
            is HeaderItem -> VIEW_HEADER
            is ActivityUpdateViewModel -> VIEW_ACTIVITY_UPDATE
            else -> VIEW_DEFAULT
        }
    }

    /**
     * Positions run through the groups in slot order; an offset outside 0 until getItemCount
     * throws IndexOutOfBoundsException.
     */
    fun getItem(offset: Int): BaseObservableViewModel {
        return groups.filterNotNull().flatten()[offset]
    }

    /**
     * Slot i holds the set for the Group whose ordinal is i; a null slot counts as empty.
     */
    val groups = arrayListOf<TreeSet<BaseObservableViewModel>?>()

    fun setActivityUpdateGroup(set: TreeSet<BaseObservableViewModel>) {
        // The slot must already exist, because reading past the end of groups throws
        // IndexOutOfBoundsException; getGroupOfType creates it.
        val oldList = groups[Group.GROUP_ACTIVITY_UPDATE.ordinal]
        // The slot is replaced before the diff is dispatched, so rebinds triggered by the
        // notifications read the new set.
        groups[Group.GROUP_ACTIVITY_UPDATE.ordinal] = set
        // The offset counts only the groups before this one: with 2 friend requests and 3 updates
        // it is 2.
        val offset = getGroupOffset(Group.GROUP_ACTIVITY_UPDATE)
        DiffUtil.calculateDiff(NotificationDiffCallback(oldList, set)).dispatchUpdatesTo(OffsetListUpdateCallback(this, offset))
    }

    // Sums the sizes of all groups before the given one
    fun getGroupOffset(group: Group): Int {
        // This creates the slot if it is absent.
        getGroupOfType(group) { TreeSet() }
        // A slot created by the call above uses natural ordering, not a *Group comparator. For
        // GROUP_FRIEND_REQUEST the index is 0, so the loop runs zero times and the offset is 0.
        val index = group.ordinal
        var offset = 0
        for (i in 0 until index) {
            offset += groups[i]?.size ?: 0
        }
        return offset
    }

    /**
     * Pads groups with nulls up to the slot, then fills a missing or null slot with create(),
     * calling it at most once. Example: with groups empty and GROUP_ACTIVITY_UPDATE, a null goes
     * in at index 0 and the new set at index 1.
     */
    fun getGroupOfType(group: Group, create: () -> TreeSet<BaseObservableViewModel>): TreeSet<BaseObservableViewModel> {
        val index = group.ordinal
        if(index > groups.size) {
            while(index > groups.size) {
                groups.add(null)
            }
        }
        if(index == groups.size) {
            groups.add(create())
        }
        val group = groups[index]
        return if(group == null) {
            create().also { groups[index] = it }
        } else group
    }

    /**
     * The ordinals index groups and fix display order, so reordering the constants moves both the
     * slot and the rows.
     */
    enum class Group {
        GROUP_FRIEND_REQUEST,
        GROUP_ACTIVITY_UPDATE
    }

    companion object {
        /**
         * These are the values getItemViewType returns; VIEW_DEFAULT also covers models whose type
         * matches no check.
         */
        internal const val VIEW_DEFAULT = 1
        internal const val VIEW_HEADER = 2
        internal const val VIEW_ACTIVITY_UPDATE = 3
        private const val VIEW_RECEIVED_SATS = 4
        private const val VIEW_AFFILIATE_USER_SALE = 5
    }
}
