/*
 * On true, sets needsUpdate on the adapter's social item and notifies property 62. A false value
 * is ignored, and a missing social item makes the cast throw.
 */
package com.android.smiles.fragment.leaderboard.user

import viewmodel.UserProfileSocialViewModel

internal class UserProfileAdapterSetUser1(
    private val adapter: UserProfileAdapter
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            val social = adapter.items.find { it is UserProfileSocialViewModel } as UserProfileSocialViewModel
            social.needsUpdate = value
            social.notifyPropertyChanged(62)
        }
    }
}
