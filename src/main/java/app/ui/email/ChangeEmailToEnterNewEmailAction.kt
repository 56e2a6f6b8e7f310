/*
 * Describes a navigation action with a fixed resource actionId that carries oldEmail and newEmail.
 * Its arguments property packs both strings into a Bundle. equals and hashCode cover both fields,
 * so actions carrying the same two emails compare and hash as equal.
 */
package app.ui.email

import android.os.Bundle
import app.navigation.NavDirection
import com.smilesbitcoin.smiles.R

class ChangeEmailToEnterNewEmailAction(
    oldEmail: String,
    newEmail: String,
) : NavDirection {

    override val actionId: Int

    val oldEmail: String

    val newEmail: String

    init {

        this.actionId = R.id.action_changeEmailFragment_to_enterNewEmailFragment
        this.oldEmail = oldEmail
        this.newEmail = newEmail

    }

    /**
     * Builds a new Bundle on every read, so changes to a returned bundle never affect later reads.
     * The key oldEmail matches the one ChangeEmailFragmentArgs.fromBundle reads.
     */
    override val arguments: Bundle get() {

        val bundle = Bundle()

        val emailA = oldEmail
        bundle.putString("oldEmail", emailA)

        val emailB = newEmail
        bundle.putString("newEmail", emailB)

        return bundle
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        // Null or any other type returns false. oldEmail is compared first, and newEmail only if
        // that matches.
        val action = other as? ChangeEmailToEnterNewEmailAction ?: return false

        val emailA = oldEmail
        val emailB = action.oldEmail

        if (emailA != emailB) {
            return false
        }

        val newEmailA = newEmail
        val newEmailB = action.newEmail

        if (newEmailA != newEmailB) {
            return false
        }

        return true

    }

    /**
     * Computes oldHash * 31 + newHash with wrapping Int arithmetic, so order matters. For example,
     * hashes 1 and 2 give 33, while the swapped pair gives 63.
     */
    override fun hashCode(): Int {

        val emailA = oldEmail.hashCode()
        var result = emailA * 31

        val emailB = newEmail.hashCode()
        result = emailB + result

        return result
    }

    /**
     * The label uses the action's navigation name rather than the class name.
     */
    override fun toString(): String {

        val builder = StringBuilder()
        builder.append("ActionChangeEmailFragmentToEnterNewEmailFragment(oldEmail=")
        builder.append(oldEmail)
        builder.append(", newEmail=")
        builder.append(newEmail)
        builder.append(")")

        return builder.toString()
    }
}
