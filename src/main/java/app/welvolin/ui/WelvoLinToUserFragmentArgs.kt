/*
 * Navigation arguments that carry one required ResponseUserInfo. fromBundle reads it from a Bundle
 * and throws when the key is missing, when the type cannot be stored in a Bundle, or when the
 * stored value is null. Equality, hashing and the text form use only user.
 */
package app.welvolin.ui

import android.os.Bundle
import android.os.Parcelable
import com.android.smiles.model.response.ResponseUserInfo
import java.io.Serializable
import app.navigation.NavArgsHelper
import androidx.navigation.NavArgs

data class WelvoLinToUserFragmentArgs(
    val user: ResponseUserInfo
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelvoLinToUserFragmentArgs {
            val user: ResponseUserInfo?
            if (NavArgsHelper.hasKey(bundle, "bundle", WelvoLinToUserFragmentArgs::class.java, "user")) {
                // Both checks depend only on the class, so for a given ResponseUserInfo this
                // either always passes or always throws.
                if (Parcelable::class.java.isAssignableFrom(ResponseUserInfo::class.java) || Serializable::class.java.isAssignableFrom(ResponseUserInfo::class.java)) {
                    // A value of another type stored under this key throws ClassCastException.
                    user = bundle.get("user") as ResponseUserInfo?
                } else {
                    throw UnsupportedOperationException(ResponseUserInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (user == null) {
                    throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Reached when NavArgsHelper.hasKey reports no user key; there is no default to
                // fall back on.
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            }
            return WelvoLinToUserFragmentArgs(user)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WelvoLinToUserFragmentArgs) return false
        if (user != other.user) return false
        return true
    }

    override fun hashCode(): Int {
        var result = user.hashCode()
        return result
    }

    override fun toString() = "WelvoLinToUserFragmentArgs(user=$user)"
}
