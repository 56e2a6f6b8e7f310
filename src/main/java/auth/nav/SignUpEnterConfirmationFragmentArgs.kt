/*
 * Reads the sign-up confirmation screen's code argument from a navigation Bundle. The key is
 * mandatory but its value is nullable, and equality and the hash follow code, with null hashing to
 * 0.
 */
package auth.nav

import android.os.Bundle

import androidx.navigation.NavArgs

class SignUpEnterConfirmationFragmentArgs(val code: String?) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpEnterConfirmationFragmentArgs {
            // The class loader is assigned before the first read so the Bundle can unparcel its
            // contents with this app's classes.
            bundle.classLoader = SignUpEnterConfirmationFragmentArgs::class.java.classLoader
            val __code : String?
            if (bundle.containsKey("code")) {
                __code = bundle.getString("code")
            } else {
                throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
            }
            return SignUpEnterConfirmationFragmentArgs(__code)
        }
    }

    override fun toString(): String {
        return "SignUpEnterConfirmationFragmentArgs(code=$code)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignUpEnterConfirmationFragmentArgs) return false

        if (code != other.code) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return code?.hashCode() ?: 0
    }
}
