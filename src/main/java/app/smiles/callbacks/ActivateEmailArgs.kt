/*
 * Rebuilds the email activation arguments from a navigation bundle, failing fast when "email" is
 * absent or null.
 */
package app.smiles.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

/** The address being verified, passed as "email" to ActivateEmailActivity and along its graph. */
data class ActivateEmailArgs(val email: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActivateEmailArgs {
            // The bundle unpacks its values with this class's loader.
            bundle.classLoader = ActivateEmailArgs::class.java.classLoader
            // A missing key throws IllegalArgumentException, since there is no default.
            require(bundle.containsKey("email")) { "Required argument \"email\" is missing and does not have an android:defaultValue" }
            // A key that is present but null also throws.
            val email = requireNotNull(bundle.getString("email")) { "Argument \"email\" is marked as non-null but was passed a null value." }
            return ActivateEmailArgs(email)
        }
    }
}
