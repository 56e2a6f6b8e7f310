/*
 * Loads the current user, the settings, the referral code and the result of desktop linking, and
 * exposes each as a read-only LiveData backed by a private SingleLiveEvent. The init block fetches
 * the repository and the API from the app component. Each load function starts a coroutine in
 * viewModelScope, so unfinished work is cancelled when the view model is cleared. User data does
 * not come back from loadUser; the use case delivers it through the UserDataListener callbacks,
 * with this view model as the listener.
 */
package com.android.smiles.fragment.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.android.smiles.usecase.user.UserDataListener
import com.android.smiles.App
import com.android.smiles.core.DataSource
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.model.ApiResponseStatus
import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.model.response.SettingsResponse
import com.android.smiles.model.response.User
import com.android.smiles.model.response.user.friendship.FriendshipDetails
import com.android.smiles.repository.UserProfileRepository
import com.android.smiles.usecase.user.UserUseCase
import app.di.AppComponent
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import app.api.Resource
import timber.log.Timber
import app.model.BaseObservableViewModel

class SettingsViewModel() : BaseObservableViewModel(), UserDataListener {

    lateinit var userRepository: UserProfileRepository

    lateinit var smilesApi: SmilesApi


    /**
     * Lazy, so userRepository is read on first use, after the init block has assigned it.
     */
    private val userUseCase by lazy {
        UserUseCase(
            userRepository,
            this
        )
    }

    private val _settings = SingleLiveEvent<SettingsResponse>()
    val settings: LiveData<SettingsResponse> = _settings

    private val _user: SingleLiveEvent<User> = SingleLiveEvent()
    val user: LiveData<User> = _user

    private val _status: SingleLiveEvent<ApiResponseStatus> =
        SingleLiveEvent()
    val status: LiveData<ApiResponseStatus> = _status

    private val _referralCode: SingleLiveEvent<String> =
        SingleLiveEvent()
    val referralCode: LiveData<String> = _referralCode

    private val _linked = SingleLiveEvent<Boolean>()
    val linked: LiveData<Boolean> = _linked

    override fun onUser(response: User) {
        _user.value = response

    }

    /**
     * Errors are only logged. A status is published only when data is non-null, so a Resource that
     * carries both is logged and also published.
     */
    override fun onApiStatus(status: Resource<ApiResponseStatus>) {
        status.error?.let { Timber.d(it) }
        status.data?.let { status ->
            _status.value = status
        }
    }

    override fun onUserRefreshed(userRefreshed: ResponseUserInfo) {

    }

    override fun onFriendshipAction(action: Int, userResponse: ResponseUserInfo, details: FriendshipDetails, message: List<*>) {
    }

    init {
        // Member injection from the app component
        val component = App.appComponent as AppComponent
        userRepository = component.userProfileRepositoryProvider.get()
        smilesApi = component.smilesApiProvider.get()
    }

    fun loadUser() {
        viewModelScope.launch {
            // Nothing is returned here; results come back through onUser and onApiStatus.
            userUseCase.getMyUser(DataSource.DATABASE_THEN_API)
        }
    }

    fun loadSettings() {
        viewModelScope.launch {
            val settings = smilesApi.getSettings()
            // A null or failed response emits nothing, so observers keep their last settings.
            if (settings != null && settings.isSuccess()) {
                settings.data?.let {
                    _settings.postValue(it)
                }
            }
        }
    }

    fun loadReferralCode() {
        viewModelScope.launch {
            val result = smilesApi.getReferralCode()
            // A failed call emits nothing, while a successful call with no code inside emits an
            // empty string.
            if (result.isSuccess()) {
                _referralCode.value = result.data?.data as String? ?: ""
            }
        }
    }

    fun linkDesktop(token: String) {
        viewModelScope.launch {
            smilesApi.validateLoginToken(token)
                .run {
                    // Success posts true. Failure forwards the response's status, if there is one,
                    // to status, and linked never receives false.
                    when (isSuccess()) {
                        true -> _linked.postValue(true)
                        else -> data?.status?.let {
                            _status.value = it
                        }
                    }
                }
        }
    }
}
