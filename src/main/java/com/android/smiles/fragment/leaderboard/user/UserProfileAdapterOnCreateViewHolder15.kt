/*
 * Another no-op user info callback that discards its ResponseUserInfo argument.
 */
package com.android.smiles.fragment.leaderboard.user

import com.android.smiles.model.response.ResponseUserInfo

internal object UserProfileAdapterOnCreateViewHolder15 : (ResponseUserInfo) -> Unit {
    override fun invoke(p1: ResponseUserInfo) = Unit
}
