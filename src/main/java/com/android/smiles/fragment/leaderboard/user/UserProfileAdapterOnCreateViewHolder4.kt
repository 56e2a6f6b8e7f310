/*
 * Passes a tapped user's ResponseUserInfo straight to the adapter's onUserClick handler and adds
 * no logic of its own.
 */
package com.android.smiles.fragment.leaderboard.user

import com.android.smiles.model.response.ResponseUserInfo

internal class UserProfileAdapterOnCreateViewHolder4(
    private val adapter: UserProfileAdapter
) : (ResponseUserInfo) -> Unit {
    override fun invoke(item: ResponseUserInfo) {
        adapter.onUserClick(item)
    }
}
