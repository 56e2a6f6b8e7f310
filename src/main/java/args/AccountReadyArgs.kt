package args

import android.os.Bundle
import androidx.navigation.NavArgs

/** The first name shown by the "account ready" screen, passed as "name" by the sign-up and email graphs. */
data class AccountReadyArgs(val name: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountReadyArgs {
            bundle.classLoader = AccountReadyArgs::class.java.classLoader
            require(bundle.containsKey("name")) { "Required argument \"name\" is missing and does not have an android:defaultValue" }
            val name = requireNotNull(bundle.getString("name")) { "Argument \"name\" is marked as non-null but was passed a null value." }
            return AccountReadyArgs(name)
        }
    }
}
