/*
 * Rebuilds the two email arguments a destination receives from a Bundle and checks them.
 * fromBundle requires the keys "oldEmail" and "newEmail" to be present with non-null values, and
 * throws IllegalArgumentException for either a missing key or a null value. The sender must
 * therefore put both strings.
 */
package app.email.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class EnterNewEmailFragmentArgs(
    val oldEmail: String,
    val newEmail: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterNewEmailFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = EnterNewEmailFragmentArgs::class.java.classLoader
            val __oldEmail : String?
            if (bundle.containsKey("oldEmail")) {
                __oldEmail = bundle.getString("oldEmail")
                if (__oldEmail == null) {
                    throw IllegalArgumentException("Argument \"oldEmail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"oldEmail\" is missing and does not have an android:defaultValue")
            }
            val __newEmail : String?
            if (bundle.containsKey("newEmail")) {
                __newEmail = bundle.getString("newEmail")
                if (__newEmail == null) {
                    throw IllegalArgumentException("Argument \"newEmail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"newEmail\" is missing and does not have an android:defaultValue")
            }
            // Constructor order here is oldEmail then newEmail, the reverse of
            // ActionEnterNewEmailToConfirmationCode, so values are matched by key rather than by
            // position.
            return EnterNewEmailFragmentArgs(__oldEmail, __newEmail)
        }
    }
}
