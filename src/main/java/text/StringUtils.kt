package text

/** Text checks used before parsing numbers the server sends as strings. */
object StringUtils {
    /** True when the whole text is a decimal number, e.g. "43125.5". */
    fun isNumeric(text: String): Boolean = text.isNotBlank() && text.trim().toDoubleOrNull() != null
}
