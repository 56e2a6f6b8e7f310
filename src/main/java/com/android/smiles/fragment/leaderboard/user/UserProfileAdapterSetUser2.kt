/*
 * On true, sets needsUpdate on the adapter's header item and notifies property 62. A false value
 * is ignored, and a missing header item makes the cast throw.
 */
package com.android.smiles.fragment.leaderboard.user

import viewmodel.UserProfileHeaderViewModel

internal class UserProfileAdapterSetUser2(
    private val adapter: UserProfileAdapter
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            val vm =
                adapter.items.find { it is UserProfileHeaderViewModel } as UserProfileHeaderViewModel
            vm.needsUpdate = value
            vm.notifyPropertyChanged(62)
        }
    }
}
