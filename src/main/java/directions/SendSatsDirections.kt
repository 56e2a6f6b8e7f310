package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.smilesbitcoin.smiles.R

/** From the balance tab to the send-sats screen, with the balance as `amount`. */
data class SendSatsDirections(val amount: Int) : NavDirections {
    override val actionId: Int
        get() = R.id.action_balanceFragment_to_balanceLoginFragment

    override val arguments: Bundle
        get() = Bundle().apply { putInt("amount", amount) }
}
