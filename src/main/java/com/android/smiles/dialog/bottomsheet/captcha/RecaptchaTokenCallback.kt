/*
 * Receives the reCAPTCHA token and validates it through the view model's API in a coroutine. On
 * success it publishes the token to tokenLiveData, and on failure it publishes null.
 */
package com.android.smiles.dialog.bottomsheet.captcha

import androidx.lifecycle.viewModelScope
import com.google.android.gms.safetynet.SafetyNetApi
import kotlinx.coroutines.launch
import recaptcha.CaptchaDialogViewModel

internal class RecaptchaTokenCallback(private val viewModel: CaptchaDialogViewModel) :
    (SafetyNetApi.RecaptchaTokenResponse) -> Unit {
    override fun invoke(recaptchaTokenResponse: SafetyNetApi.RecaptchaTokenResponse) {
        val tokenResult = recaptchaTokenResponse.tokenResult

        // viewModelScope runs on the main dispatcher, so setting LiveData.value here is allowed.
        // The work is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch {
            val result = viewModel.smilesApi.validateCaptcha(tokenResult!!)

            if (result.isSuccess()) {
                viewModel.tokenLiveData.value = tokenResult
            } else {
                viewModel.tokenLiveData.value = null
            }
        }
    }
}
