package recaptcha

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

/** A failed reCAPTCHA check: the view model publishes a null token. */
class FailureListener(private val viewModel: CaptchaDialogViewModel, private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Timber.e(e)
        viewModel.tokenLiveData.value = null
    }
}
