package app.ui.items

/**
 * A list row whose click is handed on with the row's position (SharedClickListener index 2 reads
 * the position at click time and passes it to onItemClick).
 */
interface CallbackViewHolder {
    fun itemPosition(): Int

    fun onItemClick(position: Int)
}
