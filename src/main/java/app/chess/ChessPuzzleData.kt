package app.chess

/**
 * The chess sponsor fields from the settings: the in-game banner link and image, and the
 * pre-game banner.
 */
data class ChessPuzzleData(
    val url: String?,
    val imageUrl: String?,
    val pregameImageUrl: String?,
    val pregameUrl: String?,
    val pregameSubtext: String?,
    val pregameTitle: String?,
)
