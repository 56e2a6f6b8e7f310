/*
 * Forwards each method to one SmilesApi call and returns its Resource as it is, with no caching,
 * retry or mapping. Errors therefore reach callers exactly as the API layer reports them.
 */
package com.android.smiles.repository.friendship

import app.api.Resource
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.user.friendship.Friendship
import com.android.smiles.model.response.user.friendship.UserFriendship

/** The friendship calls of the API (user/friendship/...), uncached. */
class FriendshipRepositoryImpl(private val api: SmilesApi) : FriendshipRepository {
    override suspend fun getIncomingFriendRequests(): Resource<ApiResponse<List<UserFriendship>>> =
        api.listIncomingFriendshipRequests()

    /**
     * Sends a friendship request to userId through the API's request call.
     */
    override suspend fun addFriend(userId: Long): Resource<ApiResponse<Friendship>> = api.requestFriendship(userId)

    override suspend fun acceptFriendship(userId: Long): Resource<ApiResponse<Any>> = api.acceptFriendship(userId)

    override suspend fun denyFriendship(userId: Long): Resource<ApiResponse<Any>> = api.denyFriendship(userId)
}
