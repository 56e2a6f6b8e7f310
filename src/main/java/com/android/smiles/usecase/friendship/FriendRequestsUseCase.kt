/*
 * Turns the repository's friend-request results into callbacks on a FriendshipEventListener. Each
 * suspend method awaits one repository call, checks the Resource status, and hands either the
 * payload or an error Resource to the listener. No state is kept beyond the two references set at
 * construction. In getIncomingFriendRequests, acceptFriendship and denyFriendship, the error
 * Resource is rebuilt from the response body's status, so onError receives null when the body or
 * its status is missing.
 */
package com.android.smiles.usecase.friendship

import app.api.Resource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.Status
import com.android.smiles.model.ApiResponseStatus
import com.android.smiles.repository.friendship.FriendshipRepository
import friendship.FriendshipEventListener

class FriendRequestsUseCase(
    repository: FriendshipRepository,
    consumer: FriendshipEventListener
) {
    private val repository: FriendshipRepository

    private val consumer: FriendshipEventListener

    init {
        this.repository = repository
        this.consumer = consumer
    }

    /**
     * Any status other than ERROR is treated as success, and a missing body or list is delivered
     * as an empty list rather than as an error.
     */
    suspend fun getIncomingFriendRequests() {
        val resource = repository.getIncomingFriendRequests()
        if (resource.status === Status.ERROR) {
            consumer.onError(resource.data?.let {
                it.status?.let { status -> Resource.error(resource.error, status) as Resource<ApiResponseStatus> }
            })
        } else {
            consumer.onFriendRequests(resource.data?.let{it.data} ?: listOf())
        }
    }

    suspend fun addFriend(senderId: Long) {
        val resource = repository.addFriend(senderId)
        val data = resource.data
        // On ERROR the error is sent even without a body, with a null status in that case.
        if (resource.status === Status.ERROR) {
            val status = data
            consumer.onError(Resource.error(resource.error, status?.status) as Resource<ApiResponseStatus>)
        } else if (data != null) {
            consumer.onFriendshipResponse(data)
        } else {
            consumer.onError(Resource.error<ApiResponseStatus>(NullPointerException("data is NULL")) as Resource<ApiResponseStatus>)
        }
    }

    suspend fun acceptFriendship(friendshipId: Long) {
        val resource = repository.acceptFriendship(friendshipId)
        // Only SUCCESS reaches onActionResult, with the whole Resource, and any other status is
        // routed to onError.
        if (resource.status === Status.SUCCESS) {
            consumer.onActionResult(resource)
        } else {
            consumer.onError(resource.data?.let { it1 ->
                it1.status?.let { Resource.error(resource.error, it) as Resource<ApiResponseStatus> }
            })
        }
    }

    suspend fun denyFriendship(friendshipId: Long) {
        val resource = repository.denyFriendship(friendshipId)
        if (resource.status === Status.SUCCESS) {
            consumer.onActionResult(resource)
        } else {
            consumer.onError(resource.data?.let { it1 ->
                it1.status?.let { Resource.error(resource.error, it) as Resource<ApiResponseStatus> }
            })
        }
    }

}
