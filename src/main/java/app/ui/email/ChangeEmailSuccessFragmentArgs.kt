/*
 * Holds the single required navigation argument newEmail, with value equality and hashing over it.
 * fromBundle rejects a bundle whose key check fails, or whose value reads back as null, with
 * separate IllegalArgumentException messages.
 */
package app.ui.email

import android.os.Bundle
import app.navigation.NavArgs
import app.navigation.NavArgsHelper

class ChangeEmailSuccessFragmentArgs(newEmail: String) : NavArgs {

    val newEmail: String

    init {
        this.newEmail = newEmail
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        // Null or any other type returns false. The class is final by default, so the comparison
        // stays symmetric.
        val args = other as? ChangeEmailSuccessFragmentArgs ?: return false

        val emailA = newEmail
        val emailB = args.newEmail

        if (emailA != emailB) {
            return false
        }

        return true
    }


    /**
     * Hashes only newEmail, keeping it consistent with equals, which compares nothing else.
     */
    override fun hashCode(): Int {

        return newEmail.hashCode()
    }


    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeEmailSuccessFragmentArgs {

            // Presence is checked first, so a missing argument is reported distinctly from a null
            // one.
            if (!NavArgsHelper.hasKey(
                    bundle, "bundle", ChangeEmailSuccessFragmentArgs::class.java, "newEmail"
                )
            ) {
                throw IllegalArgumentException("Required argument \"newEmail\" is missing and does not have an android:defaultValue")
            }

            // getString yields null for a stored null and for a non-String value, and both throw
            // here.
            val result = bundle.getString("newEmail") ?: let {
                throw IllegalArgumentException("Argument \"newEmail\" is marked as non-null but was passed a null value.")
            }

            return ChangeEmailSuccessFragmentArgs(result)
        }
    }

    /**
     * Output has the form ChangeEmailSuccessFragmentArgs(newEmail=a@b), with the email unmasked.
     */
    override fun toString(): String {

        val builder = StringBuilder()
        builder.append("ChangeEmailSuccessFragmentArgs(newEmail=")
        builder.append(newEmail)
        builder.append(")")
        return builder.toString()
    }
}
