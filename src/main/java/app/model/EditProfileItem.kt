package app.model

/** The expandable privacy row of the own profile; selected is the "private profile" choice. */
class EditProfileItem(@JvmField var selected: Boolean) : BaseObservableViewModel() {
    var expanded = false

    val isPrivate: Boolean get() = selected
}
