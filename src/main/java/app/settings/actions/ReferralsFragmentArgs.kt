/*
 * Navigation arguments for the referrals screen, where code and name both default to the empty
 * string. fromBundle sets the bundle's class loader and then reads each key. A missing key keeps
 * the default, while a key that is present with a null value throws IllegalArgumentException.
 */
package app.settings.actions

import android.os.Bundle

data class ReferralsFragmentArgs(
    @JvmField val code: String = "", @JvmField val name: String = ""
) : androidx.navigation.NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReferralsFragmentArgs {
            bundle.classLoader = ReferralsFragmentArgs::class.java.classLoader
            // containsKey tells an absent key apart from one stored as null, because getString
            // alone returns null in both cases.
            val __code: String = if (bundle.containsKey("code")) {
                val code: String? = bundle.getString("code")
                if (code == null) {
                    throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
                }
                code
            } else {
                ""
            }
            val __name: String = if (bundle.containsKey("name")) {
                val name: String? = bundle.getString("name")
                if (name == null) {
                    throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
                }
                name
            } else {
                ""
            }
            return ReferralsFragmentArgs(__code, __name)
        }
    }
}
