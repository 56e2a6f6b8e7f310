package app.account.ui

import androidx.databinding.ViewDataBinding
import app.model.BaseObservableViewModel
import app.model.NameField
import com.android.smiles.model.response.ResponseUserInfo

/**
 * adapterSaveCallback runs on every onUserInfoUpdated call, and the user argument itself is not
 * passed on.
 */
abstract class SaveableViewHolder<T : ViewDataBinding, VM : BaseObservableViewModel>(
    binding: T,
    val adapterSaveCallback: (Int) -> Unit
) : BaseViewHolder<T, VM>(binding), NameField {

    override fun onUserInfoUpdated(user: ResponseUserInfo) {
        // Report this holder's position to the adapter once the user info was saved
        adapterSaveCallback(bindingAdapterPosition)
    }
}
