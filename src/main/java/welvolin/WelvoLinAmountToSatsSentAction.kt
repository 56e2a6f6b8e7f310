package welvolin

import android.os.Bundle
import androidx.navigation.NavDirections
import com.smilesbitcoin.smiles.R

/** From the LNURL amount keypad to the "sats sent" screen, with the sent `amount`. */
data class WelvoLinAmountToSatsSentAction(val amount: Int) : NavDirections {
    override val actionId: Int
        get() = R.id.action_welvoLinAmountFragment_to_satsSentFragment

    override val arguments: Bundle
        get() = Bundle().apply { putInt("amount", amount) }
}
