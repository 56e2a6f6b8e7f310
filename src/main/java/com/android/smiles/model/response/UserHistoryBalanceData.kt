/*
 * Holds a user's balance history: the raw transactions, the total balance and the earnings for
 * today, this week and this month, plus transactions grouped into insertion-ordered maps keyed by
 * Date. The four Int totals default to 0 when absent from the JSON.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonClass
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

@JsonClass(generateAdapter = true)
data class UserHistoryBalanceData(
    val rawTransactions: ArrayList<Transaction>,
    val totalBalance: Int = 0,
    val earnedToday: Int = 0,
    val earnedThisWeek: Int = 0,
    val earnedThisMonth: Int = 0,
    val transactionsByDates: LinkedHashMap<Date, ArrayList<Transaction>>,
    val groupedHistoryDataEarned: LinkedHashMap<Date, ArrayList<Transaction>>
)
