package welvolin

import android.os.Bundle
import androidx.navigation.NavDirections
import com.smilesbitcoin.smiles.R

/** From paying an invoice to the withdrawal-success screen, with the paid `satsAmount`. */
data class PaymentSuccessDirections(val satsAmount: Int) : NavDirections {
    override val actionId: Int
        get() = R.id.action_welvoLinFragment_to_withdrawalSuccessFragment

    override val arguments: Bundle
        get() = Bundle().apply { putInt("satsAmount", satsAmount) }
}
