package app.model

import app.account.ui.UpdateProfileModel
import com.android.smiles.model.response.ResponseUserInfo

/**
 * The expandable privacy row of the own profile [value]; selected is the "private profile" choice,
 * and [updateModel] carries it into the profile update.
 */
class EditProfileItem(val value: ResponseUserInfo) : BaseObservableViewModel() {
    @JvmField var selected: Boolean = value.private_user
    var expanded = false
    val updateModel = UpdateProfileModel(isPrivateUser = selected)

    val isPrivate: Boolean get() = selected
}
