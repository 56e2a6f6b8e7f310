package app.captcha.nav

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads2.SessionManager
import com.android.smiles.App
import com.android.smiles.core.api.SmilesApi

/** Outcome of the sign-up reCAPTCHA check: true once passed, false on any failure. */
class SignUpCaptchaViewModel : ViewModel() {
    val appHelper: SessionManager = App.appComponent.sessionManagerProvider.get()
    val smilesApi: SmilesApi = App.appComponent.smilesApiProvider.get()

    val mutableVerified = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val verified: MutableLiveData<Boolean> get() = mutableVerified
}
