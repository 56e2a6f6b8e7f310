package welvolin

import android.os.Bundle
import androidx.navigation.NavArgs

/** The LNURL amount keypad's argument: the user's `balance` (0 when absent). */
data class WelvoLinAmountFragmentArgs(val balance: Int = 0) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelvoLinAmountFragmentArgs =
            WelvoLinAmountFragmentArgs(if (bundle.containsKey("balance")) bundle.getInt("balance") else 0)
    }
}
