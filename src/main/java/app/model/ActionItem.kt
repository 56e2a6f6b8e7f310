package app.model

import com.android.smiles.model.response.ResponseUserInfo

/** The expandable friends row of a profile: the friends and whether the list is open. */
class ActionItem(val users: List<ResponseUserInfo>) : BaseObservableViewModel() {
    var expanded = false
}
