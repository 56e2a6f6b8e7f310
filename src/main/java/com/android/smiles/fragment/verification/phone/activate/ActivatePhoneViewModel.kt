/*
 * Loads the countries offered by the settings endpoint into a state flow and turns a submitted
 * phone number into one-shot UI events. Submission runs in two steps, in order: the number is
 * updated first, and verification runs only if that succeeds. Any failure stops the chain with a
 * toast, and only a full pass emits Success.
 */
package com.android.smiles.fragment.verification.phone.activate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.smiles.App
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.model.supportedcountries.SupportedCountry
import com.android.smiles.usecase.user.UpdatePhoneNumberUseCase
import com.android.smiles.usecase.user.verification.VerifyPhoneNumberUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ActivatePhoneViewModel : ViewModel() {

    private val uiState = MutableStateFlow(ActivatePhoneUiEntity(emptyList()))
    val state = uiState

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until the active collectors take it.
     */
    private val events = MutableSharedFlow<UiEvent>()
    val eventFlow = events

    @Inject
    lateinit var updatePhoneNumberUseCase: UpdatePhoneNumberUseCase

    @Inject
    lateinit var verifyPhoneNumberUseCase: VerifyPhoneNumberUseCase

    @Inject
    lateinit var smilesApi: SmilesApi

    init {
        // Fills the injected use cases and the API from the app component
        App.appComponent.inject(this)
    }

    fun load() {
        viewModelScope.launch {
            // If the response has no data or no country list, nothing is updated and the state
            // keeps its empty list.
            smilesApi.getSettings().data?.availableCountries?.let { countries ->
                val supportedCountries = countries.map {
                    SupportedCountry(it.name, it.countryCode, it.phoneCode)
                }
                uiState.update { _ -> ActivatePhoneUiEntity(supportedCountries) }
            }
        }
    }

    fun submit(phoneNumber: String) {
        viewModelScope.launch {
            val result = updatePhoneNumberUseCase(phoneNumber)
            if (result.isSuccess().not()) {
                events.emit(ShowToast(text = result.message.orEmpty()))
                return@launch
            }
            // Reached only after the update succeeded.
            val verifyResult = verifyPhoneNumberUseCase()
            if (verifyResult.isSuccess()) {
                events.emit(Success)
            } else {
                events.emit(ShowToast(verifyResult.message.orEmpty()))
            }
        }
    }

    data class ActivatePhoneUiEntity(val countries: List<SupportedCountry>)

    sealed interface UiEvent
    object Success : UiEvent
    data class ShowToast(val text: String) : UiEvent
}
