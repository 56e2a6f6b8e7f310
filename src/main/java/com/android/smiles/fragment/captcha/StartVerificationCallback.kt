package com.android.smiles.fragment.captcha

import androidx.lifecycle.viewModelScope
import com.google.android.gms.safetynet.SafetyNetApi
import kotlinx.coroutines.launch

/**
 * Event Listener when captcha is verified and successful
 *
 * @param viewModel - view model that submits and publishes the token
 */
internal class StartVerificationCallback(val viewModel: ActivateEmailCaptchaViewModel) : (Any?) -> Unit {
    override fun invoke(proposedToken: Any?) {
        val tokenResult = (proposedToken as SafetyNetApi.RecaptchaTokenResponse).tokenResult
        viewModel.viewModelScope.launch {
            viewModel.userRepository.api.validateCaptcha(tokenResult!!)
            // Set only after verifyCaptcha completes without throwing; publishing the token makes
            // the fragment navigate on.
            viewModel.mutableCaptchaToken.value = tokenResult
        }
    }
}
