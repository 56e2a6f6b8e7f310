package app.model

/** The expandable "delete account" row of the own profile. */
class DeleteAccountItem : BaseObservableViewModel() {
    var expanded = false
}
