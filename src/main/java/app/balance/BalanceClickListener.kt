/*
 * Handles balance-screen clicks by the constructor integer: 0 saves a dismissal flag and hides the
 * chart card; any other value opens the history screen.
 */
package app.balance

import android.view.View
import com.android.smiles.fragment.balance.BalanceFragment
import com.smilesbitcoin.smiles.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

class BalanceClickListener(
    val fragment: BalanceFragment,
    val other: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (other) {
            0 -> {
                fragment.appHelper.preferences.edit().putBoolean("wallet_of_satoshi_banner_dismissed", true).apply()
                // Safe calls skip hiding when binding is null, though the flag is still saved.
                fragment.binding?.chartCard?.visibility = View.GONE
            }
            else -> fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_balanceFragment_to_calbeZoHistoryFragment))
        }
    }
}
