package app.lists

/** Gives the selection of a paged list; [factory] makes it, and it selects a position. */
interface ListProvider {
    fun factory(): Selection

    interface Selection {
        fun select(position: Int)
    }
}
