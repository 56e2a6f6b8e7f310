package app.rewards

/** A rewards row as app.account.ui.ClickHandler (kind 15) uses it: the click resets what its [binding] shows. */
interface ActivityRewardsHolder {
    val binding: Binding

    interface Binding {
        fun reset()
    }
}
