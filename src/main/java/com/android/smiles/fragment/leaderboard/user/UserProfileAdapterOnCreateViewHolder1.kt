/*
 * Builds an UpdateProfileModel from the social item's links, the header item's city and bio, and
 * the privacy item's isPrivate flag, then hands it to the adapter's onHeaderClick. Before building
 * it, the social item's needsUpdate is cleared and a property change is raised.
 */
package com.android.smiles.fragment.leaderboard.user

import app.account.ui.UpdateProfileModel
import viewmodel.UserProfileHeaderViewModel
import viewmodel.UserProfilePrivacyViewModel
import viewmodel.UserProfileSocialViewModel

internal class UserProfileAdapterOnCreateViewHolder1(
    private val adapter: UserProfileAdapter
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // position must point at a header item, and both the social and privacy items must exist,
        // or a cast throws.
        val vm = adapter.items[position] as UserProfileHeaderViewModel
        val social = adapter.items.find { it is UserProfileSocialViewModel } as UserProfileSocialViewModel
        val editItem = adapter.items.find { it is UserProfilePrivacyViewModel } as UserProfilePrivacyViewModel
        social.needsUpdate = false
        social.notifyPropertyChanged(62)
        val s = social.state
        val uModel =
            UpdateProfileModel(s.twitter, s.instagram, s.telegram, s.web, vm.state.city, vm.state.bio, editItem.isPrivate)
        adapter.onHeaderClick(uModel)
    }
}
