/*
 * Handles a SafetyNet reCAPTCHA token response and turns it into a true or false value on the view
 * model's verified field. A missing token sets false at once. Otherwise a coroutine in the view
 * model's scope either creates the user and then validates the token, or validates it directly,
 * based on the stored "token" preference. It then records whether the response status was SUCCESS.
 */
package com.android.smiles.fragment.captcha

import androidx.lifecycle.viewModelScope
import app.captcha.nav.SignUpCaptchaViewModel
import com.android.smiles.model.Status
import com.google.android.gms.safetynet.SafetyNetApi
import kotlinx.coroutines.launch
import timber.log.Timber

class RecaptchaTokenHandler(
    private val viewModel: SignUpCaptchaViewModel
) : (SafetyNetApi.RecaptchaTokenResponse) -> Unit {
    override fun invoke(response: SafetyNetApi.RecaptchaTokenResponse) {
        val tokenResult: String? = response.tokenResult
        // Null and empty tokens are treated alike, so neither one causes a network call.
        if (tokenResult.isNullOrEmpty()) {
            viewModel.verified.value = false
            Timber.e("Token is empty")
            return
        }
        if (viewModel.appHelper.preferences.getString("token", "") == null) {
            // No stored token: create the user first, then validate the captcha
            viewModel.viewModelScope.launch {
                val createUserResponse = viewModel.smilesApi.createUser()
                
                // A failed user creation skips captcha validation entirely, so verified is set
                // false without contacting the validation endpoint.
                if (createUserResponse.status != Status.SUCCESS) {
                    viewModel.verified.value = false
                } else {
                    val verifyResponse = viewModel.smilesApi.validateCaptcha(tokenResult)
                    viewModel.verified.value = verifyResponse.status == Status.SUCCESS
                }
                createUserResponse.error?.let {
                    Timber.e(it)
                }
            }
        } else {
            viewModel.viewModelScope.launch {
                val verifyResponse = viewModel.smilesApi.validateCaptcha(tokenResult)
                viewModel.verified.value =
                    verifyResponse.status == Status.SUCCESS
                verifyResponse.error?.let {
                    Timber.e(it)
                }
            }
        }
    }
}
