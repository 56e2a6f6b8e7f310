/*
 * Navigation action that carries a new and an old email address to the confirmation-code
 * destination. actionId selects the graph edge. arguments packs both strings into a fresh Bundle
 * under the keys "newEmail" and "oldEmail", which the receiver must read back under the same keys.
 * equals and hashCode compare both fields, so two actions with the same addresses are treated as
 * equal.
 */
package app.email.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.smilesbitcoin.smiles.R

class ActionEnterNewEmailToConfirmationCode(
    val newEmail: String,
    val oldEmail: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_enterNewEmailFragment_to_enterConfirmationCode
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("newEmail", this.newEmail)
            result.putString("oldEmail", this.oldEmail)
            return result
        }

    override fun toString(): String {
        return "ActionEnterNewEmailFragmentToEnterConfirmationCode(newEmail=$newEmail, oldEmail=$oldEmail)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any object of another class, including subclasses, before the cast
        // below.
        if (javaClass != other?.javaClass) return false

        other as ActionEnterNewEmailToConfirmationCode

        if (newEmail != other.newEmail) return false
        if (oldEmail != other.oldEmail) return false

        return true
    }

    override fun hashCode(): Int {
        var result = newEmail.hashCode()
        // Folds both fields with the usual multiplier of 31, consistent with equals comparing the
        // same two fields.
        result = 31 * result + oldEmail.hashCode()
        return result
    }
}
