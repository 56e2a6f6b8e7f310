/*
 * Holds the single required navigation argument oldEmail, with value equality and hashing over it.
 * fromBundle rejects a bundle whose key check fails, or whose value reads back as null, with
 * separate IllegalArgumentException messages.
 */
package app.ui.email

import android.os.Bundle
import app.navigation.NavArgs
import app.navigation.NavArgsHelper

class ChangeEmailFragmentArgs(oldEmail: String) : NavArgs {

    val oldEmail: String

    init {
        this.oldEmail = oldEmail
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        // Null or any other type returns false. The class is final by Kotlin default, so no
        // subclass can break symmetry.
        val args = other as? ChangeEmailFragmentArgs ?: return false

        val emailA = oldEmail
        val emailB = args.oldEmail

        if (emailA != emailB) {
            return false
        }

        return true

    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeEmailFragmentArgs {

            // The key is checked before reading, so an absent argument gets its own message
            // instead of falling into the null case below.
            if (!NavArgsHelper.hasKey(
                    bundle, "bundle", ChangeEmailFragmentArgs::class.java, "oldEmail"
                )
            ) {
                throw IllegalArgumentException("Required argument \"oldEmail\" is missing and does not have an android:defaultValue")
            }

            // getString also returns null when the stored value is not a String, so a wrongly
            // typed argument fails here too.
            val result = bundle.getString("oldEmail") ?: let {
                throw IllegalArgumentException("Argument \"oldEmail\" is marked as non-null but was passed a null value.")
            }

            return ChangeEmailFragmentArgs(result)
        }
    }

    /**
     * Hashes only oldEmail, so any two args that are equal also hash equally.
     */
    override fun hashCode(): Int {

        return oldEmail.hashCode()
    }

    override fun toString(): String {

        val builder = StringBuilder()
        builder.append("ChangeEmailFragmentArgs(oldEmail=")
        builder.append(oldEmail)
        builder.append(")")
        return builder.toString()
    }
}
