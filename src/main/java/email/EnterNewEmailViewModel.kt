package email

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.smiles.App
import com.android.smiles.core.api.SmilesApi

/** The accepted new email (null while none is) and the last error message to show. */
class EnterNewEmailViewModel : ViewModel() {
    val smilesApi: SmilesApi = App.appComponent.smilesApiProvider.get()

    val validEmail = MutableLiveData<String?>()
    val emailChanged: LiveData<String?> = validEmail

    val errorMessage = MutableLiveData<String?>()
    val toastMessage: LiveData<String?> = errorMessage
}
