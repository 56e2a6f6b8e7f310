package welvolin

import ui.diff.BaseItemViewModel

/** A row of the sats message history: a message or a date header, placed by its timestamp. */
abstract class MessageListItem<T>(val value: T) : BaseItemViewModel<T>(value) {
    abstract fun getTimestamp(): Long

    abstract fun getStableId(): Long

    override fun getItemId(): Long = getStableId()
}
