/*
 * Navigation action from sign-up confirmation to the account-ready screen, carrying a required
 * name. Two instances compare equal and hash alike whenever their names match.
 */
package auth.nav

import android.os.Bundle

import com.smilesbitcoin.smiles.R

import androidx.navigation.NavDirections

class SignUpEnterConfirmationToCongratsDirections(val name: String) : NavDirections {

    override val actionId: Int =
            R.id.action_signUpEnterConfirmationFragment_to_congratsAccountReadyFragment

    /**
     * Each read builds a new Bundle holding name under the "name" key, which is the key the
     * destination has to look up.
     */
    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putString("name", name)
            }
        }

    override fun toString(): String {
        return "ActionSignUpEnterConfirmationFragmentToCongratsAccountReadyFragment(name=$name)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignUpEnterConfirmationToCongratsDirections) return false

        if (name != other.name) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
