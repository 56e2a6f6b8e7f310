package app.ui.sections

/** A row whose click SharedClickListener (index 10) hands to its [listener]. */
interface ListenerViewHolder {
    val listener: Listener

    interface Listener {
        fun onClicked()
    }
}
