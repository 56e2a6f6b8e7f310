/*
 * Position callback that does nothing; the Int it receives is discarded.
 */
package com.android.smiles.fragment.leaderboard.user

internal object UserProfileAdapterOnCreateViewHolder8 : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
