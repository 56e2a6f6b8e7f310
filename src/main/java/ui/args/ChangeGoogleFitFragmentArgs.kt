/*
 * Navigation arguments for a screen that needs one non-null fitEmail string, read from a Bundle by
 * fromBundle.
 */
package ui.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangeGoogleFitFragmentArgs(
    val fitEmail: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeGoogleFitFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = ChangeGoogleFitFragmentArgs::class.java.classLoader
            val __fitEmail : String?
            if (bundle.containsKey("fitEmail")) {
                __fitEmail = bundle.getString("fitEmail")
                if (__fitEmail == null) {
                    throw IllegalArgumentException("Argument \"fitEmail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fitEmail\" is missing and does not have an android:defaultValue")
            }
            return ChangeGoogleFitFragmentArgs(__fitEmail)
        }
    }
}
