/*
 * Builds an UpdateProfileModel from the social item's links and the header item's city and bio.
 * The privacy flag comes from the caller rather than from a privacy item, and the finished model
 * is passed to onHeaderClick.
 */
package com.android.smiles.fragment.leaderboard.user

import com.android.smiles.model.response.ResponseUserInfo
import app.account.ui.UpdateProfileModel
import viewmodel.UserProfileHeaderViewModel
import viewmodel.UserProfileSocialViewModel

internal class UserProfileAdapterOnCreateViewHolder9(
    private val adapter: UserProfileAdapter
) : (ResponseUserInfo, Boolean) -> Unit {
    override fun invoke(info: ResponseUserInfo, isPrivateUser: Boolean) {
        val vm = adapter.items.find { it is UserProfileHeaderViewModel } as UserProfileHeaderViewModel
        val social = adapter.items.find { it is UserProfileSocialViewModel } as UserProfileSocialViewModel
        val s = social.state
        // info is never read; only isPrivateUser reaches the model.
        val uModel =
            UpdateProfileModel(s.twitter, s.instagram, s.telegram, s.web, vm.state.city, vm.state.bio, isPrivateUser)
        adapter.onHeaderClick(uModel)
    }
}
