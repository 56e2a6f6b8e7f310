package content

/**
 * The featured store sponsor from the settings.
 */
data class SelectedItem(
    val url: String?,
    val imageUrl: String?,
    val description: String?,
    val title: String?,
)
