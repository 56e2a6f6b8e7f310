/*
 * Reads the confirmation screen's code argument out of a navigation Bundle and holds it. Equality
 * and the hash follow the code value, and a null code hashes to 0.
 */
package auth.nav

import android.os.Bundle

import androidx.navigation.NavArgs

class LoginEnterConfirmationFragmentArgs(val code: String?) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginEnterConfirmationFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel its contents with
            // this app's classes.
            bundle.classLoader = LoginEnterConfirmationFragmentArgs::class.java.classLoader
            val __code : String?
            if (bundle.containsKey("code")) {
                __code = bundle.getString("code")
            } else {
                throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
            }
            return LoginEnterConfirmationFragmentArgs(__code)
        }
    }

    override fun toString(): String {
        return "LoginEnterConfirmationFragmentArgs(code=$code)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginEnterConfirmationFragmentArgs) return false

        if (code != other.code) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return code?.hashCode() ?: 0
    }
}
