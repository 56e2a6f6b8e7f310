package com.android.smiles.usecase.friendship

import app.api.Resource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.Status
import smiles.chess.ai.CoindeskRepository
import o6.FriendshipEventListener
import o6.FriendshipRepository

/**
 * The CoindeskRepository is stored as a FriendshipRepository, so the passed object must implement
 * that interface.
 */
class FriendRequestsUseCase(
    repository: CoindeskRepository,
    consumer: FriendshipEventListener
) {
    private val repository: FriendshipRepository

    private val consumer: FriendshipEventListener

    init {
        this.repository = repository
        this.consumer = consumer
    }

    suspend fun getIncomingFriendRequests() {
        val resource: Resource<ApiResponse> = repository.getIncomingFriendRequests()
        if (resource.status === Status.ERROR) {
            // onError receives null when the failed result has no body or the body has no status.
            consumer.onError(resource.data?.let {
                it.status?.let { status -> Resource.factory.error(resource.error, status) }
            })
        } else {
            // Missing data on a non-error result counts as no requests, not as a failure.
            consumer.onIncomingRequests(resource.data?.let{it.data} ?: listOf())
        }
    }

    suspend fun addFriend(senderId: Long) {
        val resource: Resource<ApiResponse> = repository.addFriend(senderId)
        val data:Any? = resource.data
        if (resource.status === Status.ERROR) {
            val status: ApiResponse? = data as ApiResponse?
            consumer.onError(Resource.factory.error(resource.error, status?.status))
        } else if (data != null) {
            consumer.onResponse(data as ApiResponse)
        } else {
            consumer.onError(Resource.factory.error(NullPointerException("data is NULL")))
        }
    }

    suspend fun acceptFriendship(friendshipId: Long) {
        val resource: Resource<ApiResponse> = repository.acceptFriendship(friendshipId)
        // Every status other than SUCCESS goes to onError, including null cases as above.
        if (resource.status === Status.SUCCESS) {
            consumer.onSuccess(resource)
        } else {
            consumer.onError(resource.data?.let { it1 ->
                it1.status?.let { Resource.factory.error(resource.error, it) }
            })
        }
    }

    suspend fun denyFriendship(friendshipId: Long) {
        val resource: Resource<ApiResponse> = repository.denyFriendship(friendshipId)
        if (resource.status === Status.SUCCESS) {
            consumer.onSuccess(resource)
        } else {
            consumer.onError(resource.data?.let { it1 ->
                it1.status?.let { Resource.factory.error(resource.error, it) }
            })
        }
    }

}
