/*
 * Holds the four navigation arguments of the amount screen and rebuilds them from a Bundle.
 * fromBundle reads each key on its own and falls back to the defaults of the no-argument
 * constructor (false, null, 0, 0) when a key is absent. Because of this, a partial Bundle still
 * yields a complete object. equals, hashCode and toString all use the same four fields.
 */
package app.welvolin

import android.os.Bundle
import app.navigation.NavArgsHelper
import androidx.navigation.NavArgs

class WelvoLinAmountFragmentArgs(
    val fromClipboard: Boolean,
    val invoice: String?,
    val amount: Int,
    val balance: Int
) : NavArgs {

    constructor() : this(false, null, 0, 0)

    @Suppress("DuplicatedCode")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelvoLinAmountFragmentArgs {
            val amount: Int
            // Whether the amount key is present is decided by NavArgsHelper.hasKey, while the
            // other three keys are checked with containsKey directly.
            if (NavArgsHelper.hasKey(bundle, "bundle", WelvoLinAmountFragmentArgs::class.java, "amount")) {
                amount = bundle.getInt("amount")
            } else {
                amount = 0
            }

            val balance: Int
            if (bundle.containsKey("balance")) {
                balance = bundle.getInt("balance")
            } else {
                balance = 0
            }

            val invoice: String?
            if (bundle.containsKey("invoice")) {
                // A key that is present but stored with a null value still yields a null invoice.
                invoice = bundle.getString("invoice")
            } else {
                invoice = null
            }

            val fromClipboard: Boolean
            if (bundle.containsKey("from_clipboard")) {
                fromClipboard = bundle.getBoolean("from_clipboard")
            } else {
                fromClipboard = false
            }

            return WelvoLinAmountFragmentArgs(fromClipboard, invoice, amount, balance)
        }
    }

    @Suppress("DuplicatedCode")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WelvoLinAmountFragmentArgs) return false

        if (amount != other.amount) return false
        if (balance != other.balance) return false
        if (invoice != other.invoice) return false
        if (fromClipboard != other.fromClipboard) return false

        return true
    }

    @Suppress("DuplicatedCode")
    override fun hashCode(): Int {
        // The fields are folded in with factor 31, and a null invoice contributes 0. E.g. amount
        // 1, balance 2, no invoice and fromClipboard true step through 1, 33, 1023 and then 31714.
        var result = amount
        result = 31 * result + balance
        result = 31 * result + invoice.hashCode()
        result = 31 * result + (if (fromClipboard) 1 else 0)
        return result
    }

    @Suppress("DuplicatedCode")
    override fun toString(): String {
        return "WelvoLinFragmentArgs(amount=$amount, balance=$balance, invoice=$invoice, fromClipboard=$fromClipboard)"
    }
}
