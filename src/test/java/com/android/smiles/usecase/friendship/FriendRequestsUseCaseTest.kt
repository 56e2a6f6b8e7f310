/*
 * Unit-tests FriendRequestsUseCase without a network. A fake FriendshipRepository returns canned
 * Resource values, and a listener records what the use case reports. Each test makes one use-case
 * call and checks which listener callback received what, for failures, empty successes and missing
 * bodies.
 */
package com.android.smiles.usecase.friendship

import app.api.Resource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.ApiResponseStatus
import com.android.smiles.model.Status
import com.android.smiles.model.response.user.friendship.Friendship
import com.android.smiles.model.response.user.friendship.UserFriendship
import com.android.smiles.repository.friendship.FriendshipRepository
import friendship.FriendshipEventListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FriendRequestsUseCaseTest {

    /**
     * Every default is a SUCCESS with null data, so a test overrides only the response it
     * examines.
     */
    private class FakeRepository(
        val requests: Resource<ApiResponse<List<UserFriendship>>> = Resource(Status.SUCCESS, null, null, null),
        val added: Resource<ApiResponse<Friendship>> = Resource(Status.SUCCESS, null, null, null),
        val accepted: Resource<ApiResponse<Any>> = Resource(Status.SUCCESS, null, null, null),
    ) : FriendshipRepository {
        override suspend fun getIncomingFriendRequests() = requests
        override suspend fun addFriend(userId: Long) = added
        override suspend fun acceptFriendship(userId: Long) = accepted
        /**
         * Denying returns the same canned response as accepting.
         */
        override suspend fun denyFriendship(userId: Long) = accepted
    }

    /** Listens under the names the Activity screen uses, so the use case's calls must reach them. */
    private class ActivityStyleListener : FriendshipEventListener {
        var requests: List<UserFriendship>? = null
        var status: Resource<ApiResponseStatus>? = null
        var result: Resource<ApiResponse<Any>>? = null
        override fun onFriendRequestsUpdated(friendRequests: MutableList<UserFriendship>) { requests = friendRequests }
        override fun onStatusUpdated(status: Resource<ApiResponseStatus>?) { this.status = status }
        override fun onResponseLoaded(response: Resource<ApiResponse<Any>>?) { result = response }
    }

    @Test
    fun failedRequestListPassesTheBodyStatusAndTheError() = runBlocking {
        val error = IllegalStateException("offline")
        val body = ApiResponse<List<UserFriendship>>(null, null, ApiResponseStatus(500, "down"))
        val listener = ActivityStyleListener()
        // The error Resource carries both a body whose status says "down" and the thrown
        // exception.
        FriendRequestsUseCase(FakeRepository(requests = Resource(Status.ERROR, body, error, null)), listener)
            .getIncomingFriendRequests()
        assertEquals("down", listener.status?.data?.message)
        assertEquals(error, listener.status?.error)
        // On failure the request list callback is never called.
        assertNull(listener.requests)
    }

    @Test
    fun successWithoutDataCountsAsNoRequests() = runBlocking {
        val listener = ActivityStyleListener()
        // A successful response without data is reported as an empty list, not as an error.
        FriendRequestsUseCase(FakeRepository(), listener).getIncomingFriendRequests()
        assertEquals(emptyList<UserFriendship>(), listener.requests)
    }

    @Test
    fun addFriendWithoutBodyReportsANullPointerError() = runBlocking {
        val listener = ActivityStyleListener()
        FriendRequestsUseCase(FakeRepository(), listener).addFriend(7)
        // Adding a friend with a SUCCESS but null body reports a NullPointerException through the
        // status callback.
        assertTrue(listener.status?.error is NullPointerException)
    }

    @Test
    fun acceptedFriendshipReachesTheResultCallback() = runBlocking {
        val accepted = Resource<ApiResponse<Any>>(Status.SUCCESS, ApiResponse(Unit, null, null), null, null)
        val listener = ActivityStyleListener()
        FriendRequestsUseCase(FakeRepository(accepted = accepted), listener).acceptFriendship(3)
        // The accept response is passed through unchanged to onResponseLoaded.
        assertEquals(accepted, listener.result)
    }
}
