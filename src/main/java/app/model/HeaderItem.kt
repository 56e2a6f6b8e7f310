package app.model

/** A section title row in the notifications list. */
class HeaderItem(@JvmField val title: String) : BaseObservableViewModel() {
    override fun equals(other: Any?): Boolean = other is HeaderItem && other.title == title

    override fun hashCode(): Int = title.hashCode()
}
