package captcha

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Holds the reCAPTCHA token of the login flow; null after a failed check. */
class LoginCaptchaViewModel : ViewModel() {
    val mutableCaptchaCode = MutableLiveData<String?>()
    val captchaCode: LiveData<String?> = mutableCaptchaCode
}
