/*
 * Parameterless callback singleton whose invoke returns Unit without doing anything.
 */
package com.android.smiles.fragment.leaderboard.user

internal object UserProfileAdapterOnCreateViewHolder14 : () -> Unit {
    override fun invoke() = Unit
}
