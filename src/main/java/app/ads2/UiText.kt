package app.ads2

import android.content.Context
import androidx.annotation.StringRes

/**
 * Text that is either a string resource or plain text, resolved with a [Context].
 */
sealed interface UiText {
    data class Resource(@StringRes val resId: Int) : UiText
    /**
     * Defaults to empty text, so resolve returns "" without touching the Context.
     */
    data class Plain(val text: String = "") : UiText

    fun resolve(context: Context): String = when (this) {
        is Resource -> context.getString(resId)
        is Plain -> text
    }
}
