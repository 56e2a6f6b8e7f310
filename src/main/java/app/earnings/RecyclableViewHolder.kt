package app.earnings

/** A holder that lets go of what its row showed when the row is recycled. */
interface RecyclableViewHolder {
    fun clear() {}
}
