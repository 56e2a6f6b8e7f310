/*
 * Holds bindable sales totals as display strings and recomputes them from a list of sales:
 * confirmed and pending satoshi sums, their raw total, and a BTC and USD summary. Each field
 * change is followed by a notifyPropertyChanged so bound views refresh.
 */
package app.sales

import app.model.BaseObservableViewModel
import app.viewholder.ItemViewHolder
import com.android.smiles.model.response.AffiliateUserSale
import java.text.DecimalFormat
import java.text.NumberFormat

class SalesTotals : BaseObservableViewModel(), ItemViewHolder {

    @JvmField
    var pendingText: String = "0"

    @JvmField
    var confirmedText: String = "0"

    @JvmField
    var totalSats: String = "0"

    @JvmField
    var totalSummary: String = "0 BTC $0"

    val btcFormat = DecimalFormat("###,###.#########")
    val usdFormat = DecimalFormat("###,###.##")

    // The numbers passed to notifyPropertyChanged are the bindable property ids
    fun updateTotals(sales: List<AffiliateUserSale>, exchangeRate: Float?) {
        var confirmedTotal = 0L
        // Only sales with isCompleted true count as confirmed; a null satsAmount adds 0.
        for (order in sales.filter { it.isCompleted == true }) {
            confirmedTotal += order.satsAmount ?: 0L
        }
        confirmedText = NumberFormat.getIntegerInstance().format(confirmedTotal)
        notifyPropertyChanged(28)

        var pendingTotal = 0L
        // Pending needs isCompleted false and status PENDING, so a sale with a null isCompleted
        // fits neither sum.
        for (order in sales.filter { it.isCompleted == false && it.status == com.android.smiles.model.response.Status.PENDING }) {
            pendingTotal += order.satsAmount ?: 0L
        }
        pendingText = NumberFormat.getIntegerInstance().format(pendingTotal)
        notifyPropertyChanged(99)

        val total = pendingTotal + confirmedTotal
        totalSats = total.toString()
        notifyPropertyChanged(150)
        // Converts satoshis to BTC, e.g. 150000000 sats gives 1.5 BTC; with no exchange rate the
        // USD part is 0.
        val btcAmount = total.toDouble() / 100000000.0
        val usdAmount = if (exchangeRate != null) {
            btcAmount * exchangeRate.toDouble()
        } else {
            0.0
        }
        totalSummary = "~" + btcFormat.format(btcAmount) + " BTC  $" + usdFormat.format(usdAmount)
        notifyPropertyChanged(149)
    }
}
