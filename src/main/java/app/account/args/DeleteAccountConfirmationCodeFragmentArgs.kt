/*
 * Builds the delete-account confirmation screen's arguments from a Bundle; the optional code
 * string stays null unless NavArgsHelper.hasKey returns true for "code".
 */
package app.account.args

import android.os.Bundle
import app.navigation.NavArgsHelper

data class DeleteAccountConfirmationCodeFragmentArgs constructor(
    val code: String? = null
) : androidx.navigation.NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeleteAccountConfirmationCodeFragmentArgs {
            return DeleteAccountConfirmationCodeFragmentArgs(
                    if (NavArgsHelper.hasKey(bundle, "bundle", DeleteAccountConfirmationCodeFragmentArgs::class.java, "code")) {
                        bundle.getString("code")
                    } else {
                        null
                    }
            )
        }
    }
}
