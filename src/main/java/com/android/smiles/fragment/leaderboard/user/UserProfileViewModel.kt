/*
 * Loads one user's profile, friend list and friendship state, and lets the screen change
 * friendships, the profile picture and profile details. Work is delegated to two use cases that
 * receive this view model as their listener, and the UI is fed by onUserDataLoaded posting to
 * userUpdate. Every change runs its use case call and then calls getUser again with the stored
 * username, so getUser must run first or reading the lateinit username throws. onDeleteAccount
 * fetches the signed-in user from the API and emits either that user or an error status.
 */
package com.android.smiles.fragment.leaderboard.user

import app.api.Resource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.smiles.App
import com.android.smiles.core.DataSource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.ApiResponseStatus
import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.model.response.User
import com.android.smiles.model.response.user.friendship.Friendship
import com.android.smiles.model.response.user.friendship.FriendshipDetails
import com.android.smiles.model.response.user.friendship.UserFriendship
import com.android.smiles.repository.UserProfileRepository
import com.android.smiles.usecase.friendship.FriendRequestsUseCase
import com.android.smiles.usecase.user.UserUseCase
import com.android.smiles.repository.friendship.FriendshipRepository
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import friendship.FriendshipEventListener
import app.account.ui.UpdateProfileModel
import app.account.ui.UserComparator
import com.android.smiles.usecase.user.UserDataListener
import app.livedata.SingleLiveEvent

class UserProfileViewModel
	: ViewModel(), UserDataListener, FriendshipEventListener {
    private lateinit var userRepository: UserProfileRepository
    private lateinit var friendshipRepository: FriendshipRepository

    // Lazy because a plain initializer would run before the init block below and read
    // userRepository while it is still unassigned; on first access the repository is already set.
    private val userUseCase: UserUseCase by lazy {
        UserUseCase(userRepository, this)
    }

    private val friendRequestsUseCase: FriendRequestsUseCase by lazy {
        FriendRequestsUseCase(friendshipRepository, this)
    }

    private val _userUpdate = SingleLiveEvent<UserUpdate>()
    val userUpdate: SingleLiveEvent<UserUpdate> = _userUpdate

    private val _status = SingleLiveEvent<Resource<ApiResponseStatus>>()
    val status: SingleLiveEvent<Resource<ApiResponseStatus>> = _status

    private val _user = SingleLiveEvent<User>()
    val user: SingleLiveEvent<User> = _user

    init {
        userRepository = App.appComponent.userProfileRepositoryProvider.get()
        friendshipRepository = App.appComponent.friendshipRepositoryProvider.get()
    }

    // Set only by getUser; each refresh call below reads it, so those calls fail if no profile has
    // been loaded yet.
    private lateinit var username: String

    fun getUser(username: String) {
        this.username = username
        viewModelScope.launch {
            // Nothing is returned here; the use case was built with this view model as its
            // listener.
            userUseCase.getUserByUsername(username, DataSource.DATABASE_THEN_API)
        }
    }

    fun acceptFriendship(friendshipDetails: FriendshipDetails) {
        viewModelScope.launch {
            // With no incoming request the coroutine ends here, so nothing is accepted and no
            // refresh happens.
            val userFriendship = friendshipDetails.incomingFriendshipRequest ?: return@launch
            friendRequestsUseCase.acceptFriendship(userFriendship.userId)
            // Refresh UI
            getUser(username)
        }
    }

    fun addFriend(user: ResponseUserInfo) {
        viewModelScope.launch {
            friendRequestsUseCase.addFriend(user.id)
            // Refresh UI
            getUser(username)
        }
    }

    /**
     * [FriendshipEventListener]
     */
    override fun onFriendshipResponse(response: ApiResponse<Friendship>) {
    }

    /**
     * [FriendshipEventListener]
     */
    override fun onFriendshipStatus(status: Resource<ApiResponse<Any>>?) {
    }

    /**
     * [FriendshipEventListener]
     */
    override fun onStatus(status: Resource<ApiResponseStatus>?) {
    }

    /**
     * [FriendshipEventListener]
     */
    override fun onFriendRequests(requests: List<UserFriendship>) {
    }


    fun denyFriendship(friendshipDetails: FriendshipDetails) {
        viewModelScope.launch {
            // Same guard as in acceptFriendship: without an incoming request there is neither a
            // deny nor a refresh.
            val userFriendship = friendshipDetails.incomingFriendshipRequest ?: return@launch
            friendRequestsUseCase.denyFriendship(userFriendship.userId)
            // Refresh UI
            getUser(username)
        }
    }

    /**
     * [UserDataListener]
     */
    override fun onUserDataLoaded(
        rewards: Int,
        user: ResponseUserInfo?,
        friendshipDetails: FriendshipDetails?,
        friends: List<ResponseUserInfo>?
    ) {
        // A null friend list becomes an empty list, so UserUpdate.friends is never null; the order
        // comes from UserComparator.
        val sortedFriends = friends?.sortedWith(UserComparator()) ?: emptyList()
        val userUpdate = UserUpdate(user, sortedFriends, friendshipDetails, rewards)
        // postValue, not value, so this callback may be invoked from a background thread.
        _userUpdate.postValue(userUpdate)
    }

    /**
     * [UserDataListener]
     */
    override fun onUserLoaded(user: User?) {
    }

    /**
     * [UserDataListener]
     */
    override fun onUserInfoLoaded(user: ResponseUserInfo?) {
    }

    fun onDeleteAccount() {
        viewModelScope.launch {
            // first() takes only the first emission of the flow, so later updates from the
            // repository are not observed.
            val result = userRepository.getMyUser(DataSource.API).first()
            val userResponse = result?.data?.data

            // The user is emitted only when the result exists, reports success and carries nested
            // user data; otherwise every argument of the error falls back to null when result is
            // null.
            if (result != null && result.isSuccess() && userResponse != null) {
                _user.value = userResponse
            } else {
                _status.value = Resource.error(result?.error, result?.data?.status, result?.message) as Resource<ApiResponseStatus>
            }
        }

    }

    fun updateProfilePicture(file: File) {
        viewModelScope.launch {
            userUseCase.uploadProfilePic(file)
            // Refresh
            getUser(username)
        }
    }

    // Returns the launched Job; a null isPrivateUser throws inside the coroutine, before the
    // update and the refresh.
    fun updateUser(request: UpdateProfileModel) = viewModelScope.launch {
        userUseCase.updateUserDetails(
            request.city,
            request.bio,
            request.twitter,
            request.instagram,
            request.telegram,
            request.web,
            request.isPrivateUser!!
        )

        // Refresh
        getUser(username)
    }

    // Holds what the profile screen needs from one load: the possibly null profile, its sorted
    // friends, the friendship state and the rewards count.
    data class UserUpdate(
        val user: ResponseUserInfo?,
        val friends: List<ResponseUserInfo>,
        val friendshipDetails: FriendshipDetails?,
        val rewards: Int
    )
}
