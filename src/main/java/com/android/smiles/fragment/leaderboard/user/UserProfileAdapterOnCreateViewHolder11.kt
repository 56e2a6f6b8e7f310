/*
 * No-op callback for friendship details; invoking it has no effect.
 */
package com.android.smiles.fragment.leaderboard.user

import com.android.smiles.model.response.user.friendship.FriendshipDetails

internal object UserProfileAdapterOnCreateViewHolder11 : (FriendshipDetails) -> Unit {
    override fun invoke(item: FriendshipDetails) = Unit
}
