/*
 * Calls the adapter's onLoadMore, but only while the adapter's isLoading flag is true.
 */
package com.android.smiles.fragment.leaderboard.user

internal class UserProfileAdapterOnCreateViewHolder5(
    private val adapter: UserProfileAdapter
) : () -> Unit {
    override fun invoke() {
        if (adapter.isLoading) adapter.onLoadMore()
    }
}
