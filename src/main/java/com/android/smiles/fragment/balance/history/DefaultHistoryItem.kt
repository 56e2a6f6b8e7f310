/*
 * Wraps a group of transactions that share one date as a single history row. The category comes
 * from the first transaction only. It is checked in a fixed order: three label matches, then the
 * ActivityType test, then the Utils predicates. The display name is looked up in string resources
 * by that category. The amount sums every transaction and is cached on first read, while equality
 * and hashing use both the list and the date.
 */
package com.android.smiles.fragment.balance.history

import com.android.smiles.App
import com.android.smiles.helpers.Utils
import com.android.smiles.model.ActivityType
import com.android.smiles.model.response.Transaction
import com.smilesbitcoin.smiles.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DefaultHistoryItem(val transactions: ArrayList<Transaction>, override val date: Date) : BalanceHistoryItem<ArrayList<Transaction>> {

    override val type: BalanceHistoryItem.Type
        get() {
            // Only the first transaction decides the type; first() throws on an empty list, so at
            // least one transaction is required.
            val transaction = transactions.first()
            return if (transaction.label == "Valtatro") {
                BalanceHistoryItem.Type.VALTATRO
            } else if (transaction.label == "Competition") {
                BalanceHistoryItem.Type.COMPETITION
            } else if (transaction.label == "Friend") {
                BalanceHistoryItem.Type.FRIEND
            } else if (transaction.activityType in ActivityType.values()) {
                BalanceHistoryItem.Type.ACTIVITY
            } else if (Utils.isGameTransaction(transaction)) {
                BalanceHistoryItem.Type.GAMES
            } else if (Utils.isSpecialTransaction(transaction)) {
                BalanceHistoryItem.Type.WATCH
            } else if (Utils.isSentTransaction(transaction)) {
                BalanceHistoryItem.Type.SENT
            } else if (Utils.isOtherTransaction(transaction)) {
                BalanceHistoryItem.Type.OFFER
            } else BalanceHistoryItem.Type.UNKNOWN
        }
    /**
     * Formatted once with the device locale as a month abbreviation, a two-digit day and a
     * four-digit year.
     */
    override val dateString: String by lazy {
        val format = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        format.format(date)
    }
    /**
     * Sums amountValue across the group on first read and caches it; for example, 5, 10 and -3
     * give 12.
     */
    override val amount: Int by lazy {
        var amount = 0
        for (t in transactions) {
            amount += t.amountValue
        }
        amount
    }
    override val id: Long by lazy {
        // Derived from the list's content-based hash, so equal transaction lists yield the same
        // id.
        transactions.hashCode().toLong()
    }
    /**
     * Not cached: each read recomputes type and fetches the string through the application
     * context. UNKNOWN, SHOPPING, STEPS_PAID, SURVEY_PAID, WITHDRAW and INSTANCE_GIFT all fall to
     * the empty string.
     */
    override val name: String
        get() {
            return when (type) {
                BalanceHistoryItem.Type.ACTIVITY -> App.AppHolder.getAppContext().getString(R.string.activity)
                BalanceHistoryItem.Type.GAMES -> App.AppHolder.getAppContext().getString(R.string.games)
                BalanceHistoryItem.Type.WATCH -> App.AppHolder.getAppContext().getString(R.string.apple_watch_special)
                BalanceHistoryItem.Type.SENT -> App.AppHolder.getAppContext().getString(R.string.sent)
                BalanceHistoryItem.Type.OFFER -> App.AppHolder.getAppContext().getString(R.string.offers)
                BalanceHistoryItem.Type.FRIEND -> App.AppHolder.getAppContext().getString(R.string.friend)
                BalanceHistoryItem.Type.VALTATRO -> App.AppHolder.getAppContext().getString(R.string.valtatro)
                BalanceHistoryItem.Type.COMPETITION -> App.AppHolder.getAppContext().getString(R.string.competition_history_item)
                else -> ""
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DefaultHistoryItem

        if (transactions != other.transactions) return false
        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        var result = transactions.hashCode()
        // Combines the same two fields that equals compares, using the usual 31 multiplier.
        result = 31 * result + date.hashCode()
        return result
    }
}
