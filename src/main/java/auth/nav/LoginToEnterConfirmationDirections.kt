/*
 * Navigation action from login to the login confirmation screen. It carries an optional code that
 * defaults to null when omitted, and equality and the hash depend on that code alone.
 */
package auth.nav

import android.os.Bundle

import com.smilesbitcoin.smiles.R

import androidx.navigation.NavDirections

class LoginToEnterConfirmationDirections(code: String? = null) : NavDirections {

    /**
     * code is supplied by the caller and defaults to null.
     */
    val code: String? = code

    override val actionId: Int
        get() = R.id.action_loginFragment_to_loginEnterConfirmationFragment

    /**
     * A null code is still written under the "code" key. A reader that checks containsKey, such as
     * LoginEnterConfirmationFragmentArgs.fromBundle, therefore finds the key and yields null
     * rather than throwing.
     */
    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putString("code", code)
            }
        }

    override fun toString(): String {
        return "ActionLoginFragmentToLoginEnterConfirmationFragment(code=$code)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginToEnterConfirmationDirections) return false

        if (code != other.code) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return code?.hashCode() ?: 0
    }
}
