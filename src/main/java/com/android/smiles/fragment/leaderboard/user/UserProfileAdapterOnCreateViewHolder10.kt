/*
 * Position callback that ignores its argument and does nothing.
 */
package com.android.smiles.fragment.leaderboard.user

internal object UserProfileAdapterOnCreateViewHolder10 : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
