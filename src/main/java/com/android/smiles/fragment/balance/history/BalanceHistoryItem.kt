/*
 * Common contract for balance history rows: each exposes a date, its display string, an amount, an
 * id, a display name and a category from Type.
 */
package com.android.smiles.fragment.balance.history

import java.util.Date

interface BalanceHistoryItem<out T> {
    enum class Type {
        ACTIVITY,
        GAMES,
        WATCH,
        SENT,
        OFFER,
        SHOPPING,
        FRIEND,
        VALTATRO,
        COMPETITION,
        STEPS_PAID,
        SURVEY_PAID,
        WITHDRAW,
        INSTANCE_GIFT,
        UNKNOWN
    }

    val date: Date
    val dateString: String
    val amount: Int
    val id: Long
    val name: String
    val type: Type
}
