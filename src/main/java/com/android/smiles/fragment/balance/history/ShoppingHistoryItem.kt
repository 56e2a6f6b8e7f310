/*
 * Adapts one affiliate sale into a SHOPPING history row. Completed sales take their date, display
 * date and amount from the completion fields. Pending ones parse creationDate and use satsAmount.
 * Identity, equality and hashing all delegate to the wrapped sale.
 */
package com.android.smiles.fragment.balance.history

import com.android.smiles.model.response.AffiliateUserSale
import logging.ErrorLogger
import org.joda.time.format.DateTimeFormat
import app.ads2.formatFullDate
import app.ads2.parseIsoDate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ShoppingHistoryItem(val affiliateUserSale: AffiliateUserSale) : BalanceHistoryItem<AffiliateUserSale> {
    override val type: BalanceHistoryItem.Type
        get() = BalanceHistoryItem.Type.SHOPPING

    override val date: Date by lazy {
        // Comparing with == true treats a null isCompleted as pending.
        if (affiliateUserSale.isCompleted == true) {
            Date(affiliateUserSale.completedTimestampMillis)
        } else {
            // Pending sales need creationDate: this !! throws if it is null, and the later
            // parsed!! throws if neither pattern matches.
            val date = affiliateUserSale.creationDate!!
            val parsed: Date? = try {
                // First tries a Joda pattern with twelve fractional-second digits and a
                // colon-separated zone offset.
                val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSSSSSSZZ")
                Date(formatter.parseMillis(date))
            } catch (e: Exception) {
                ErrorLogger.logException(e)
                // Falls back to a second pattern when the first parse fails
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZ", Locale.getDefault())
                try {
                    format.parse(date)
                } catch (ex: Exception) {
                    ErrorLogger.logException(ex)
                    null
                }
            }
            parsed!!
        }
    }

    /**
     * Computed separately from date: pending sales go through parseIsoDate and formatFullDate
     * rather than the two patterns used for date.
     */
    override val dateString: String by lazy {
        if (affiliateUserSale.isCompleted == true) {
            val format = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            format.format(Date(affiliateUserSale.completedTimestampMillis))
        } else {
            val date = affiliateUserSale.creationDate!!.parseIsoDate()
            date!!.formatFullDate()
        }
    }

    override val amount: Int
        get() {
            // Picks the completed or the pending sats field, converts it with toInt and falls back
            // to 0 when that field is null.
            return (if (affiliateUserSale.isCompleted == true) affiliateUserSale.completedSatsAmount else affiliateUserSale.satsAmount)?.toInt() ?: 0
        }

    override val id: Long
        get() = affiliateUserSale.id

    override val name: String
        get() = affiliateUserSale.campaign ?: ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShoppingHistoryItem

        if (affiliateUserSale != other.affiliateUserSale) return false

        return true
    }

    override fun hashCode(): Int {
        return affiliateUserSale.hashCode()
    }

}
