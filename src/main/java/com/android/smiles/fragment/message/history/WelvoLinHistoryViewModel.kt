/*
 * Loads the messages with one user, and marks messages read, through the injected
 * MessagesRepository, reached by way of a lazily built GetMessagesUseCase. Each value the
 * repository flow emits is pushed into a SingleLiveEvent exposed as read-only LiveData, and both
 * operations run in viewModelScope.
 */
package com.android.smiles.fragment.message.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.android.smiles.App
import com.android.smiles.core.DataSource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.Message
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import repository.GetMessagesUseCase
import domain.MessagesRepository
import app.api.Resource
import app.model.BaseObservableViewModel

class WelvoLinHistoryViewModel : BaseObservableViewModel() {

    @Inject
    lateinit var messagesRepository: MessagesRepository

    /**
     * Lazy, so messagesRepository is read only after init has injected it.
     */
    private val messagesUseCase: Lazy<GetMessagesUseCase> = lazy {
        GetMessagesUseCase(
            repository = messagesRepository
        )
    }

    private val messagesLivedata = SingleLiveEvent<Resource<ApiResponse<List<Message>>>>()
    val messages: LiveData<Resource<ApiResponse<List<Message>>>> = messagesLivedata

    init {
        App.appComponent.inject(this)
    }

    /**
     * true fetches from DataSource.API and false uses DATABASE_THEN_API; each call launches its
     * own collection of the returned flow.
     */
    fun load(userId: Long, fromApi: Boolean) {
        viewModelScope.launch {
            messagesUseCase.value.repository.getMessagesWithUser(
                userId,
                if (fromApi) DataSource.API else DataSource.DATABASE_THEN_API
            ).collect { data -> messagesLivedata.value = data }
        }
    }

    /**
     * The vararg arrives as a LongArray and is passed to setMessagesRead unchanged.
     */
    fun markAsRead(vararg messageIds: Long) {
        viewModelScope.launch {
            messagesUseCase.value.repository.setMessagesRead(messageIds)
        }
    }
}
