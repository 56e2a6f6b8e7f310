/*
 * Parses the login screen's captcha_code argument from a navigation Bundle into a non-null
 * captchaCode. Equality and hashing use that string only.
 */
package auth.nav

import android.os.Bundle

import androidx.navigation.NavArgs

class LoginFragmentArgs(val captchaCode: String) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __captchaCode : String?
            if (bundle.containsKey("captcha_code")) {
                __captchaCode = bundle.getString("captcha_code")
                if (__captchaCode == null) {
                    throw IllegalArgumentException("Argument \"captcha_code\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"captcha_code\" is missing and does not have an android:defaultValue")
            }
            return LoginFragmentArgs(__captchaCode)
        }
    }

    override fun toString(): String {
        return "LoginFragmentArgs(captchaCode=$captchaCode)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginFragmentArgs) return false

        if (captchaCode != other.captchaCode) {
            return false
        }

        return true
    }

    /**
     * No null check is needed here, because the non-null parameter type and the checks in
     * fromBundle both exclude null.
     */
    override fun hashCode(): Int {
        return captchaCode.hashCode()
    }
}
