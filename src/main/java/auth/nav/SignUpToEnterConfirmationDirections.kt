/*
 * Navigation action from sign-up to its confirmation screen, carrying a nullable code. Equality
 * and the hash depend on code only, and a null code hashes to 0.
 */
package auth.nav

import android.os.Bundle

import com.smilesbitcoin.smiles.R

import androidx.navigation.NavDirections

class SignUpToEnterConfirmationDirections(val code: String?) : NavDirections {

    override val actionId: Int
        get() = R.id.action_signUpFragment_to_signUpEnterConfirmationFragment

    /**
     * A null code is still stored under "code", so a reader that only checks containsKey sees the
     * argument as present with a null value.
     */
    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putString("code", code)
            }
        }

    override fun toString(): String {
        return "ActionSignUpFragmentToSignUpEnterConfirmationFragment(code=$code)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignUpToEnterConfirmationDirections) return false

        if (code != other.code) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return code?.hashCode() ?: 0
    }
}
