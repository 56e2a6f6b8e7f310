/*
 * Gathers profile fields when a social item is clicked: links from the social item at the
 * position, city and bio from the header item, and isPrivate from the privacy item. These are
 * packed into an UpdateProfileModel and passed to onHeaderClick after the header's needsUpdate is
 * cleared.
 */
package com.android.smiles.fragment.leaderboard.user

import app.account.ui.UpdateProfileModel
import viewmodel.UserProfileHeaderViewModel
import viewmodel.UserProfilePrivacyViewModel
import viewmodel.UserProfileSocialViewModel

internal class UserProfileAdapterOnCreateViewHolder6(
    private val adapter: UserProfileAdapter
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val vm = adapter.items.find { it is UserProfileHeaderViewModel } as UserProfileHeaderViewModel
        // position must hold a social item; if the header or privacy item is missing, find returns
        // null and the cast throws.
        val social = adapter.items[position] as UserProfileSocialViewModel
        val editItem = adapter.items.find { it is UserProfilePrivacyViewModel } as UserProfilePrivacyViewModel
        vm.needsUpdate = false
        vm.notifyPropertyChanged(62)
        val s = social.state
        val uModel =
            UpdateProfileModel(s.twitter, s.instagram, s.telegram, s.web, vm.state.city, vm.state.bio, editItem.isPrivate)
        adapter.onHeaderClick(uModel)
    }
}
