/*
 * Holds the arguments for a navigation destination and rebuilds them from a Bundle. Only invoice
 * is required; amount, balance and fromClipboard default to 0, 0 and false when their keys are
 * absent.
 */
package app.smiles.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs
import util.NavArgsHelper

data class WelvoLinArgs(
    val fromClipboard: Boolean,
    val invoice: String?,
    val amount: Int,
    val balance: Int
) : NavArgs {

    /**
     * Folds invoice, amount, balance and fromClipboard in that order with multiplier 31, counting
     * a null invoice as 0. For example, null, 2, 3, true gives (0*31+2)*31+3 = 65, then 65*31+1 =
     * 2016.
     */
    override fun hashCode(): Int {
        var result = invoice?.hashCode() ?: 0
        result = result * 31 + amount
        result = result * 31 + balance
        return result * 31 + if (fromClipboard) 1 else 0
    }

    override fun toString(): String =
        "WelvoLinActivityArgs(invoice=$invoice, amount=$amount, balance=$balance, fromClipboard=$fromClipboard)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelvoLinArgs {
            // The presence check for amount goes through NavArgsHelper.isPresent, while balance
            // and from_clipboard use containsKey directly.
            val amount = if (NavArgsHelper.isPresent(bundle, "bundle", WelvoLinArgs::class.java, "amount")) bundle.getInt("amount") else 0
            val balance = if (bundle.containsKey("balance")) bundle.getInt("balance") else 0
            // Only the key must exist: a key stored with a null value passes this check, and
            // getString then returns null.
            if (!bundle.containsKey("invoice")) {
                throw IllegalArgumentException("Required argument \"invoice\" is missing and does not have an android:defaultValue")
            }
            val invoice = bundle.getString("invoice")
            val fromClipboard = if (bundle.containsKey("from_clipboard")) bundle.getBoolean("from_clipboard") else false
            return WelvoLinArgs(fromClipboard, invoice, amount, balance)
        }
    }
}
