package welvolin

/** One amount chip of the send-sats list, and whether it is the chosen one. */
data class SatsAmountItem(val amount: Long, var selected: Boolean)
