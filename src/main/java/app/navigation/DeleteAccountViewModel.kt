package app.navigation

import app.ads2.SessionManager
import app.model.BaseObservableViewModel
import com.android.smiles.App

/** What the delete-account screen shows about the account: name, email, username, since when, balance. */
class DeleteAccountViewModel : BaseObservableViewModel() {
    val appHelper: SessionManager = App.appComponent.sessionManager

    var name: String = ""
    var email: String = ""
    var username: String = ""
    var memberSince: String = ""
    var balance: Long = 0L
}
