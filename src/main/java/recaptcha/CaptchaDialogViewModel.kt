package recaptcha

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.smiles.App
import com.android.smiles.core.api.SmilesApi

/** The token of the on-demand reCAPTCHA once the backend accepted it; null after a failure. */
class CaptchaDialogViewModel : ViewModel() {
    val smilesApi: SmilesApi = App.appComponent.smilesApiProvider.get()

    val tokenLiveData = MutableLiveData<String?>()
    val resultLiveData: LiveData<String?> = tokenLiveData
}
