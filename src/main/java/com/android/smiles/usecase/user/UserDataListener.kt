package com.android.smiles.usecase.user

import app.api.Resource
import com.android.smiles.model.ApiResponseStatus
import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.model.response.User
import com.android.smiles.model.response.user.friendship.FriendshipDetails
import friendship.FriendshipEventListener

/**
 * What UserUseCase reports. The screens implement it under different names for the same events
 * (and share the error callbacks with FriendshipEventListener), so each method UserUseCase calls
 * hands on to the other names; implement whichever one.
 */
interface UserDataListener : FriendshipEventListener {
    /** A failed call: the status from the response body, if any, and the error. */
    @Suppress("UNCHECKED_CAST")
    fun onResource(status: Resource<*>) {
        onError(status as Resource<ApiResponseStatus>)
        onApiStatus(status)
    }

    fun onApiStatus(status: Resource<ApiResponseStatus>) {}

    /** The signed-in user. */
    fun onUser(user: User) {
        onUserLoaded(user)
        onUserUpdated(user)
    }

    fun onUserLoaded(user: User?) {}

    fun onUserUpdated(user: User?) {}

    /** A user's saved details. */
    fun onUserInfo(userInfo: ResponseUserInfo?) {
        onUserInfoLoaded(userInfo)
        userInfo?.let { onUserRefreshed(it) }
    }

    fun onUserInfoLoaded(user: ResponseUserInfo?) {}

    fun onUserRefreshed(userRefreshed: ResponseUserInfo) {}

    /** A profile: the sats earned, the user, the friendship with them and their friends. */
    fun onFriendship(rewards: Int, user: ResponseUserInfo, details: FriendshipDetails?, friends: List<ResponseUserInfo>?) {
        onUserDataLoaded(rewards, user, details, friends)
        onFriendshipDetails(rewards, user, details, friends)
        onFriendshipDetailsLoaded(rewards, user, details, friends?.toMutableList<Any>())
        if (details != null) onFriendshipAction(rewards, user, details, friends ?: emptyList<ResponseUserInfo>())
    }

    fun onUserDataLoaded(rewards: Int, user: ResponseUserInfo?, friendshipDetails: FriendshipDetails?, friends: List<ResponseUserInfo>?) {}

    fun onFriendshipDetails(number: Int, friend: ResponseUserInfo?, details: FriendshipDetails?, history: List<ResponseUserInfo>?) {}

    fun onFriendshipDetailsLoaded(statusCode: Int, user: ResponseUserInfo?, friendshipDetails: FriendshipDetails?, notes: MutableList<Any>?) {}

    fun onFriendshipAction(action: Int, userResponse: ResponseUserInfo, details: FriendshipDetails, message: List<*>) {}
}
