/*
 * Second no-op callback for friendship details; it accepts an item and ignores it.
 */
package com.android.smiles.fragment.leaderboard.user

import com.android.smiles.model.response.user.friendship.FriendshipDetails

internal object UserProfileAdapterOnCreateViewHolder12 : (FriendshipDetails) -> Unit {
    override fun invoke(item: FriendshipDetails) = Unit
}
