package app.model

/** Opens a social link or website tapped in a profile row. */
interface LinkOpener {
    fun open(link: String)
}
