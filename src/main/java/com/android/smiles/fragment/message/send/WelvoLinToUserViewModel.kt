/*
 * Sends an amount of sats to a user through the messages repository and publishes the result as a
 * one-shot event for the fragment. init pulls both dependencies from the app component, and
 * messagesUseCase then wraps the repository.
 */
package com.android.smiles.fragment.message.send

import androidx.lifecycle.viewModelScope
import app.api.Resource
import com.android.smiles.App
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.Message
import app.di.AppComponent
import app.ads2.SessionManager
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import repository.GetMessagesUseCase
import domain.MessagesRepository
import app.model.BaseObservableViewModel

class WelvoLinToUserViewModel : BaseObservableViewModel() {
    lateinit var messagesRepository: MessagesRepository
    lateinit var appHelper: SessionManager

    @JvmField
    var sats: Long = 0

    /**
     * Lazy defers construction until welvoLin runs, after init has assigned messagesRepository; an
     * eager initializer would run before init and hit an uninitialized lateinit.
     */
    private val messagesUseCase by lazy {
        GetMessagesUseCase(messagesRepository)
    }

    private val _sendResult = SingleLiveEvent<Resource<ApiResponse<Message>>>()
    val sendResult: SingleLiveEvent<Resource<ApiResponse<Message>>> = _sendResult

    init {
        val component = App.appComponent as AppComponent
        messagesRepository = component.messagesRepositoryProvider.get()
        appHelper = component.appHelperProvider.get()
    }

    /**
     * The sats parameter shadows the field, so sending never changes the bound balance.
     */
    fun welvoLin(sats: Long, to: Long) {
        viewModelScope.launch {
            val res = messagesUseCase.repository.sendMessage(to, sats)
            // viewModelScope runs on the main thread, so setting value directly is allowed;
            // cancelling the scope drops a send that has not finished.
            _sendResult.value = res
        }
    }
}
