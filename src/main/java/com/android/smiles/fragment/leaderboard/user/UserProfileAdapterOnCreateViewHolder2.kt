/*
 * Forwards a friendship item to the adapter's onFollowClick, so follow taps reach the handler the
 * adapter holds.
 */
package com.android.smiles.fragment.leaderboard.user

import com.android.smiles.model.response.user.friendship.FriendshipDetails

internal class UserProfileAdapterOnCreateViewHolder2(
    private val adapter: UserProfileAdapter
) : (FriendshipDetails) -> Unit {
    override fun invoke(item: FriendshipDetails) {
        adapter.onFollowClick(item)
    }
}
