/*
 * No-op callback for user info; the ResponseUserInfo it receives is ignored.
 */
package com.android.smiles.fragment.leaderboard.user

import com.android.smiles.model.response.ResponseUserInfo

internal object UserProfileAdapterOnCreateViewHolder13 : (ResponseUserInfo) -> Unit {
    override fun invoke(p1: ResponseUserInfo) = Unit
}
