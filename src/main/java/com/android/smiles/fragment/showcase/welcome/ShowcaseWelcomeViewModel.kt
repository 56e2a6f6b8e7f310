/*
 * Holds the welcome screen's navigation events and performs the skip action, which creates a user
 * through the API and stores the resulting session. Its dependencies are fetched from the app
 * component once, in init, so they are ready before skip can be called.
 */
package com.android.smiles.fragment.showcase.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.ads2.SessionManager
import app.di.AppComponent
import app.livedata.SingleLiveEvent

import com.android.smiles.App
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.model.Status

import kotlinx.coroutines.launch

class ShowcaseWelcomeViewModel : ViewModel()
{
    private val _skipped = SingleLiveEvent<Boolean>()
    val skipped: SingleLiveEvent<Boolean> = _skipped

    private val _loggedIn = SingleLiveEvent<Boolean>()
    val loggedIn: SingleLiveEvent<Boolean> = _loggedIn

    private val _finished = SingleLiveEvent<Boolean>()
    val finished: SingleLiveEvent<Boolean> = _finished

    private lateinit var smilesApi: SmilesApi
    private lateinit var appHelper: SessionManager

    init {
        val appComponent = App.appComponent as AppComponent
        smilesApi = appComponent.smilesApiProvider.get()
        appHelper = appComponent.sessionManagerProvider.get()
    }

    fun skip(){
        // Runs in viewModelScope, so the request is cancelled if the view model is cleared before
        // the call returns.
        viewModelScope.launch {
            smilesApi.createUser().let {
                if (it.status == Status.SUCCESS) {
                    it.data?.let { apiResponse ->
                        val token = apiResponse.data?.token
                        val userId = apiResponse.data?.user?.id
                        // Skipped is raised only when the call succeeded and both token and user
                        // id are present; a failed status or any missing field emits no event and
                        // saves nothing.
                        if (token != null && userId != null) {
                            appHelper.saveLogin(token, userId)
                            _skipped.value = true
                        }
                    }
                }
            }
        }
    }
}
