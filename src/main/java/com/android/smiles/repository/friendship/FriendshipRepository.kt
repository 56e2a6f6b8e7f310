/*
 * The friend-request operations as suspend calls, each returning the API's answer wrapped in a
 * Resource. FriendshipRepositoryImpl backs them with SmilesApi.
 */
package com.android.smiles.repository.friendship

import app.api.Resource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.user.friendship.Friendship
import com.android.smiles.model.response.user.friendship.UserFriendship

/** Friend requests: the incoming ones, and asking, accepting or denying a friendship. */
interface FriendshipRepository {
    suspend fun getIncomingFriendRequests(): Resource<ApiResponse<List<UserFriendship>>>

    /**
     * Asks the user with this id for a friendship; the answer carries the resulting Friendship.
     */
    suspend fun addFriend(userId: Long): Resource<ApiResponse<Friendship>>

    suspend fun acceptFriendship(userId: Long): Resource<ApiResponse<Any>>

    suspend fun denyFriendship(userId: Long): Resource<ApiResponse<Any>>
}
