/*
 * Sends a user's ResponseUserInfo to the adapter's onMessageClick, forwarding message taps without
 * any checks.
 */
package com.android.smiles.fragment.leaderboard.user

import com.android.smiles.model.response.ResponseUserInfo

internal class UserProfileAdapterOnCreateViewHolder7(
    private val adapter: UserProfileAdapter
) : (ResponseUserInfo) -> Unit {
    override fun invoke(item: ResponseUserInfo) {
        adapter.onMessageClick(item)
    }
}
