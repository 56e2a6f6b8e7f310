/*
 * Describes text either as an optional literal string or a string resource.
 */
package app.widget

import androidx.annotation.StringRes

sealed interface TextModel {
    data class PlainText(val text: String?) : TextModel
    data class TextRes(@param:StringRes val textRes: Int) : TextModel
}
