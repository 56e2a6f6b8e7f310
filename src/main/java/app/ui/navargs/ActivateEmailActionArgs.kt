/*
 * Carries the email argument of one navigation action, putting it under the key "email" in a new
 * Bundle each time arguments is read.
 */
package app.ui.navargs

import android.os.Bundle
import com.smilesbitcoin.smiles.R
import androidx.navigation.NavDirections

class ActivateEmailActionArgs(val email: String) : NavDirections {
    override val actionId: Int = R.id.action_activityFragment_to_activateEmailActivity

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    /**
     * Equality and the hash both depend only on email, so two instances with the same address
     * compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivateEmailActionArgs) return false
        if (this.email != other.email) return false
        return true
    }

    override fun hashCode(): Int {
        return email.hashCode()
    }

    override fun toString(): String {
        return "ActionActivityFragmentToActivateEmailActivity(email=$email)"
    }

}
