package balancelogin

import android.os.Bundle
import androidx.navigation.NavArgs

/** The send-sats screen's argument: the balance as `amount` (0 when absent). */
data class BalanceLoginFragmentArgs(val amount: Int = 0) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BalanceLoginFragmentArgs =
            BalanceLoginFragmentArgs(if (bundle.containsKey("amount")) bundle.getInt("amount") else 0)
    }
}
