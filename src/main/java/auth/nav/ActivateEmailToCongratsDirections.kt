/*
 * Describes one navigation action that carries a required name string to the account-ready screen.
 * The navigation controller reads actionId to pick the destination and arguments to fill it in.
 * Equality and hashing depend on name alone.
 */
package auth.nav

import android.os.Bundle

import com.smilesbitcoin.smiles.R

import androidx.navigation.NavDirections

class ActivateEmailToCongratsDirections(val name: String) : NavDirections {

    override val actionId: Int = R.id.action_activateEmail_to_congratsAccountReady

    /**
     * A new Bundle is built on every read, so no caller shares or mutates an earlier one.
     */
    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putString("name", name)
            }
        }

    override fun toString(): String {
        return "ActionActivateEmailToCongratsAccountReady(name=$name)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivateEmailToCongratsDirections) return false

        if (name != other.name) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
