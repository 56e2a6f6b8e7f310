package welvolin

import android.os.Bundle
import androidx.navigation.NavArgs

/** The "sats sent" screen's argument: the sent `amount` (0 when absent). */
data class SatsSentFragmentArgs(val amount: Int = 0) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SatsSentFragmentArgs =
            SatsSentFragmentArgs(if (bundle.containsKey("amount")) bundle.getInt("amount") else 0)
    }
}
