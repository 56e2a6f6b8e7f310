package d5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.smiles.App
import com.android.smiles.core.api.SmilesApi

/** Whether the email change was confirmed with the code, and the last error to show. */
class ChangeEmailConfirmationCodeViewModel : ViewModel() {
    val smilesApi: SmilesApi = App.appComponent.smilesApiProvider.get()

    val isConfirmedData = MutableLiveData<Boolean>()
    val isConfirmed: LiveData<Boolean> = isConfirmedData

    val errorData = MutableLiveData<String?>()
    val error: LiveData<String?> = errorData
}
