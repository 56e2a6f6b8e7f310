package com.android.smiles.fragment.captcha

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.smiles.App
import smiles.chess.ai.SmilesRepositoryAdapter

/** Holds the validated reCAPTCHA token of the email activation flow; null after a failed check. */
class ActivateEmailCaptchaViewModel : ViewModel() {
    val userRepository: SmilesRepositoryAdapter = App.appComponent.userRepositoryProvider.get()

    val mutableCaptchaToken = MutableLiveData<String?>()
    val captchaToken: LiveData<String?> = mutableCaptchaToken
}
