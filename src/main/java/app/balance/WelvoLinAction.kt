/*
 * Navigation directions from the balance screen to the WelvoLin activity, sending amount, balance,
 * optional invoice and a from-clipboard flag as arguments.
 */
package app.balance

import android.os.Bundle
import com.smilesbitcoin.smiles.R
import androidx.navigation.NavDirections

data class WelvoLinAction(
    val fromClipboard: Boolean,
    val invoice: String?,
    val amount: Int,
    val balance: Int
) : NavDirections {

    override val actionId: Int get() = R.id.action_balanceFragment_to_welvoLinActivity

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putInt("amount", this.amount)
        bundle.putInt("balance", this.balance)
        bundle.putString("invoice", this.invoice)
        bundle.putBoolean("from_clipboard", this.fromClipboard)
        return bundle
    }

    /**
     * Folds the fields with a multiplier of 31, a null invoice counting as 0; e.g. invoice null,
     * amount 1, balance 2, fromClipboard true gives ((0*31+1)*31+2)*31+1 = 1024.
     */
    override fun hashCode(): Int {
        var result = invoice?.hashCode() ?: 0
        result = result * 31 + amount
        result = result * 31 + balance
        return result * 31 + if (fromClipboard) 1 else 0
    }

    override fun toString(): String =
        "ActionBalanceFragmentToWelvoLinActivity(invoice=$invoice, amount=$amount, balance=$balance, fromClipboard=$fromClipboard)"
}
