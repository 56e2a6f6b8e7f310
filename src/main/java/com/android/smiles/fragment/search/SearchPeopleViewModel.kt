/*
 * Runs debounced people searches and publishes their outcome to the UI. SearchPeopleUseCase
 * reports back through the SearchCallback methods, which update the bindable loading and empty
 * flags and push results or error messages into one-shot live events.
 */
package com.android.smiles.fragment.search

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import app.api.Resource
import app.livedata.SingleLiveEvent
import app.model.BaseObservableViewModel
import callback.SearchCallback
import com.android.smiles.App
import com.android.smiles.model.ApiResponseStatus
import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.usecase.search.SearchPeopleUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import smiles.chess.ai.SmilesRepositoryImpl

class SearchPeopleViewModel : BaseObservableViewModel(), SearchCallback {

    lateinit var searchPeopleProvider: SmilesRepositoryImpl

    init {
        searchPeopleProvider = App.appComponent.smilesRepository.get();
    }

    val searchPeopleUseCase by lazy { SearchPeopleUseCase(searchPeopleProvider, this) }

    var searchJob: Job? = null

    private val resultsData = SingleLiveEvent<List<ResponseUserInfo>>()

    val results: SingleLiveEvent<List<ResponseUserInfo>> = resultsData

    private val errorData = SingleLiveEvent<String>()

    val errors: SingleLiveEvent<String> = errorData

    // Restarts the search after a short pause in typing
    fun onTextChange(text: String) {
        // Cancelling the pending job means only the latest text is searched: typing "a" then "ab"
        // within 800 ms runs one search, for "ab".
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(800L)
            searchPeopleUseCase.search(text)
        }
    }

    override fun onSearchResults(results: List<ResponseUserInfo>) {
        // Each flag change needs its own notifyPropertyChanged call, because these properties have
        // no setters that notify.
        loading = false
        // binding property id of loading
        notifyPropertyChanged(126)
        empty = results.isEmpty()
        // binding property id of empty
        notifyPropertyChanged(39)

        resultsData.setValue(results)
    }

    override fun onSearchStatus(status: Resource<ApiResponseStatus>?) {
        // Nothing is posted if the status, its data or its message is null.
        val errorMessage = status?.data?.message
        if (errorMessage != null) {
            errorData.value = errorMessage
        }
    }

    /**
     * Starts true and is only set false by onSearchResults; nothing here sets it back to true.
     */
    @get:Bindable var loading: Boolean = true

    @get:Bindable var empty: Boolean = false
}
