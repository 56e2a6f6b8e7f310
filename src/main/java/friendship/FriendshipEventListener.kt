package friendship

import app.api.Resource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.ApiResponseStatus
import com.android.smiles.model.response.user.friendship.Friendship
import com.android.smiles.model.response.user.friendship.UserFriendship

/**
 * What FriendRequestsUseCase reports. The screens implement it under different names for the
 * same events, so each first method hands on to its other names; implement whichever one.
 */
interface FriendshipEventListener {
    /** The incoming friend requests. */
    fun onFriendRequests(requests: List<UserFriendship>) = onFriendRequestsUpdated(requests.toMutableList())

    fun onFriendRequestsUpdated(friendRequests: MutableList<UserFriendship>) {}

    /** The answer to a friendship request. */
    fun onFriendshipResponse(response: ApiResponse<Friendship>) = onFriendshipLoaded(response)

    fun onFriendshipLoaded(response: ApiResponse<Friendship>) {}

    /** The result of accepting or denying a friendship. */
    fun onActionResult(response: Resource<ApiResponse<Any>>?) = onFriendshipStatus(response)

    fun onFriendshipStatus(status: Resource<ApiResponse<Any>>?) = onResponseLoaded(status)

    fun onResponseLoaded(response: Resource<ApiResponse<Any>>?) {}

    /** A failed call's status. */
    fun onError(response: Resource<ApiResponseStatus>?) = onStatus(response)

    fun onStatus(status: Resource<ApiResponseStatus>?) = onStatusUpdated(status)

    fun onStatusUpdated(status: Resource<ApiResponseStatus>?) {}
}
