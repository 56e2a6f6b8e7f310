/*
 * Supports the notifications screen by loading incoming friend requests, unread messages and
 * affiliate sales, and exposing each through a single-shot LiveData together with an error stream.
 * The repositories are taken from the app component in init. The use cases are built lazily on top
 * of them, with this view model or an AffiliateSalesListener as their listener, so results come
 * back through the override callbacks. loadNotifications runs the three loads one after another in
 * a single coroutine, and accepting or denying a friendship reloads all of them.
 */
package com.android.smiles.fragment.notifications

import androidx.lifecycle.viewModelScope
import app.api.Resource
import app.model.BaseObservableViewModel
import com.android.smiles.App
import com.android.smiles.core.DataSource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.ApiResponseStatus
import com.android.smiles.model.response.AffiliateUserSale
import com.android.smiles.model.response.Message
import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.model.response.User
import com.android.smiles.model.response.user.friendship.Friendship
import com.android.smiles.model.response.user.friendship.FriendshipDetails
import com.android.smiles.model.response.user.friendship.UserFriendship
import com.android.smiles.repository.AffiliateCampaignsRepository
import com.android.smiles.repository.UserProfileRepository
import com.android.smiles.usecase.affiliate.GetAffiliateCampaignsUseCase
import com.android.smiles.usecase.friendship.FriendRequestsUseCase
import com.android.smiles.usecase.user.UserUseCase
import com.android.smiles.repository.friendship.FriendshipRepositoryImpl
import app.di.AppComponent
import friendship.FriendshipEventListener
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import repository.GetMessagesUseCase
import domain.MessagesRepository
import com.android.smiles.usecase.user.UserDataListener

class NotificationsViewModel : BaseObservableViewModel(),
    FriendshipEventListener, UserDataListener {

    private val requestsLiveData = SingleLiveEvent<List<UserFriendship>>()
    val requests: SingleLiveEvent<List<UserFriendship>> = requestsLiveData

    private val errorLiveData = SingleLiveEvent<String>()
    val error: SingleLiveEvent<String> = errorLiveData

    private val messagesLiveData = SingleLiveEvent<List<Message>>()
    val messages: SingleLiveEvent<List<Message>> = messagesLiveData

    /**
     * Kept internal so that AffiliateSalesListener can post the filtered sales into it.
     */
    internal val salesLiveData = SingleLiveEvent<List<AffiliateUserSale>>()
    val sales: SingleLiveEvent<List<AffiliateUserSale>> = salesLiveData

    /**
     * Lazy because the lateinit repositories declared below are only assigned in init; building
     * the use case eagerly here would read them before they are set.
     */
    private val friendRequestsUseCase by lazy {
        FriendRequestsUseCase(friendshipRepository, this@NotificationsViewModel)
    }

    private val messagesUseCase by lazy { GetMessagesUseCase(messagesRepository) }
    private val userUseCase by lazy {
        UserUseCase(
            userProfileRepository,
            this@NotificationsViewModel
        )
    }
    private val affiliateCampaignsUseCase by lazy {
        GetAffiliateCampaignsUseCase(
            campaignsRepository,
            AffiliateSalesListener(this@NotificationsViewModel)
        )
    }

    lateinit var friendshipRepository: FriendshipRepositoryImpl

    lateinit var messagesRepository: MessagesRepository

    lateinit var userProfileRepository: UserProfileRepository

    lateinit var campaignsRepository: AffiliateCampaignsRepository

    init {
        // Take the repositories from the app's dependency graph.
        val component = App.appComponent as AppComponent
        friendshipRepository = component.friendshipRepositoryProvider.get()
        messagesRepository = component.messagesRepositoryProvider.get()
        userProfileRepository = component.userProfileRepositoryProvider.get()
        campaignsRepository = component.affiliateCampaignsRepository()
    }

    /**
     * Nothing is emitted when the response, its data or its message is null.
     */
    override fun onError(response: Resource<ApiResponseStatus>?) {
        response?.data?.message?.let { errorLiveData.setValue(it) }
    }

    /**
     * Callbacks from the listener interfaces that this screen does not use are no-ops.
     */
    override fun onUserInfo(userInfo: ResponseUserInfo?) = Unit

    override fun onFriendshipResponse(response: ApiResponse<Friendship>) = Unit

    override fun onActionResult(response: Resource<ApiResponse<Any>>?) = Unit

    override fun onUser(user: User) = Unit

    override fun onFriendshipDetails(
        number: Int,
        friend: ResponseUserInfo?,
        details: FriendshipDetails?,
        history: List<ResponseUserInfo>?
    ) = Unit

    /**
     * Receives the result of getIncomingFriendRequests and publishes it to requests.
     */
    override fun onFriendRequests(requests: List<UserFriendship>) {
        requestsLiveData.setValue(requests)
    }

    fun loadNotifications() {
        viewModelScope.launch {
            val source = DataSource.DATABASE_THEN_API
            friendRequestsUseCase.getIncomingFriendRequests()

            // collect suspends until the message flow completes, so the sales request below starts
            // only after all message emissions are handled.
            messagesUseCase.repository.getAllUnreadMessages(source).collect { response ->
                if (response.isSuccess() || response.isLoading()) {
                    val list = response.data?.data ?: emptyList()
                    messagesLiveData.postValue(list)
                } else {
                    // On failure the error text is read from the status in the response body, if
                    // there is one.
                    val status = response.data
                    status?.status?.message?.let { errorLiveData.setValue(it) }
                }
            }

            affiliateCampaignsUseCase.getUserSales(source)
        }
    }

    /**
     * Looks up our own username, then passes to [callback] the user with the given id
     * from the friendships returned for that username, or null if there is none.
     */
    fun getUserById(id: Long, callback: (ResponseUserInfo?) -> Unit) {
        viewModelScope.launch {
            val response =
                userUseCase.repository.getMyUser(DataSource.DATABASE_API_BACKUP).first() // own user
            // If our own username cannot be obtained, the callback gets null and the lookup stops
            // there.
            val username = response.data?.data?.username ?: run {
                callback(null)
                return@launch
            }
            // .also runs even when the chain before it is null, so a missing response, a missing
            // friendship list or no id match all pass null to the callback.
            userUseCase.repository.getUserByUsername(username, DataSource.API).first().data
                ?.friendshipList
                ?.find { it.id == id }.also {
                    callback(it)
                }
        }
    }

    fun onAcceptFriendship(friendship: Friendship) {
        viewModelScope.launch {
            // Reloads after the action so that the requests, messages and sales reflect the
            // accepted friendship.
            friendRequestsUseCase.acceptFriendship(friendship.userId)
            loadNotifications()
        }
    }

    fun onDenyFriendship(friendship: Friendship) {
        viewModelScope.launch {
            // Same flow as accepting: the reload afterwards refreshes the request list once the
            // denial is sent.
            friendRequestsUseCase.denyFriendship(friendship.userId)
            loadNotifications()
        }
    }
}
