package d5

import android.os.Bundle
import androidx.navigation.NavArgs

/** The confirmation-code screen's arguments: the new and old email, and a code if one was passed. */
data class ChangeEmailConfirmationCodeArgs(
    val newEmail: String,
    val oldEmail: String,
    val code: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeEmailConfirmationCodeArgs {
            bundle.classLoader = ChangeEmailConfirmationCodeArgs::class.java.classLoader
            return ChangeEmailConfirmationCodeArgs(
                bundle.getString("newEmail") ?: "",
                bundle.getString("oldEmail") ?: "",
                bundle.getString("code"),
            )
        }
    }
}
