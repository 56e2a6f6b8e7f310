/*
 * Submits a phone verification code and turns the outcome into one-off UI events for the screen to
 * collect. Its two use cases are built in init from the application's component. On a successful
 * verification, `submit` makes a second call to fetch the current user, and only then emits a
 * navigation event. Any failure emits a toast event instead. Events pass through a shared flow
 * with no replay.
 */
package com.android.smiles.fragment.verification.phone.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.di.AppComponent

import com.android.smiles.App
import com.android.smiles.model.response.User
import com.android.smiles.usecase.user.GetMyUserUseCase
import com.android.smiles.usecase.user.verification.VerifyPhoneNumberCodeUseCase

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class ActivatePhoneConfirmationViewModel : ViewModel() {
    lateinit var verifyPhoneNumberCodeUseCase: VerifyPhoneNumberCodeUseCase
    lateinit var getMyUserUseCase: GetMyUserUseCase
    /**
     * This flow has no replay and no buffer, so an event emitted while nothing collects is lost,
     * and `emit` suspends until the active collectors take it.
     */
    val mutableEvents: MutableSharedFlow<UiEvent> = MutableSharedFlow()
    val events: SharedFlow<UiEvent> = mutableEvents

    init {
        // Dependencies are taken straight from the application's component
        val component = App.appComponent as AppComponent
        verifyPhoneNumberCodeUseCase = VerifyPhoneNumberCodeUseCase(
            component.smilesApiProvider.get(),
            component.coroutineDispatchersProvider.get()
        )
        getMyUserUseCase = GetMyUserUseCase(
            component.userProfileRepositoryProvider.get(),
            component.coroutineDispatchersProvider.get()
        )
    }

    /**
     * The work runs in `viewModelScope`, so it is cancelled with the ViewModel; repeated calls
     * launch independent coroutines, and each one emits its own event.
     */
    fun submit(code: String) {
        viewModelScope.launch {
            val userResult = verifyPhoneNumberCodeUseCase(code)
            if (userResult.isSuccess()) {
                // Verification succeeding is not enough: a failed or empty user fetch gives
                // `getOrNull` null, which becomes a generic toast rather than navigation.
                when (val user = getMyUserUseCase.invoke().getOrNull()) {
                    null -> mutableEvents.emit(
                        ShowToast("Error getting user")
                    )
                    else -> mutableEvents.emit(NextScreen(user))
                }
            } else {
                // With no message on the failed result, the toast text is the empty string.
                mutableEvents.emit(
                    ShowToast(userResult.message ?: "")
                )
            }
        }
    }

    sealed interface UiEvent

    data class ShowToast(val text: String) : UiEvent
    data class NextScreen(val user: User) : UiEvent
}
