/*
 * Reads the required satsAmount from a navigation bundle, failing with IllegalArgumentException
 * when the key is absent instead of using a default.
 */
package w5

import android.os.Bundle
import androidx.navigation.NavArgs

/** The withdrawal-success screen's argument: the sats that were paid out. */
data class WithdrawalSuccessArgs(val satsAmount: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WithdrawalSuccessArgs {
            // The loader is set before reading so the bundle's values can be unparcelled.
            bundle.classLoader = WithdrawalSuccessArgs::class.java.classLoader
            require(bundle.containsKey("satsAmount")) { "Required argument \"satsAmount\" is missing and does not have an android:defaultValue" }
            return WithdrawalSuccessArgs(bundle.getInt("satsAmount"))
        }
    }
}
