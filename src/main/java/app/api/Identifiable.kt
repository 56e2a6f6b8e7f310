package app.api

/**
 * An item with a stable id, so list diffing can tell the same item apart from a changed one.
 */
interface Identifiable {
    val id: Long

    fun itemId(): Long = id
}
