package app.ui.options

/** An option row whose click SharedClickListener (index 11) reports to its [listener] as a selection. */
interface OptionViewHolder {
    val listener: Listener

    interface Listener {
        fun onSelected()
    }
}
