/*
 * Turns historic Bitcoin prices into an ordered date-to-price map and a formatted dollar label for
 * the chart. Setting prices rebuilds the map and the label, and installs a listener that shows the
 * price for a picked date. When no date is picked, that listener goes back to the first input
 * item's price. The SessionManager is fetched at construction, so position changes can vibrate.
 */
package com.android.smiles.fragment.activity.adapter.btc_price_chart

import com.android.smiles.App
import com.android.smiles.fragment.activity.adapter.ActivityScreenAdapter
import com.android.smiles.fragment.activity.adapter.ActivityScreenItem
import com.android.smiles.model.response.HistoricBitcoinPriceItem
import app.di.AppComponent
import app.model.BaseObservableViewModel
import app.ads2.SessionManager
import text.StringUtils
import java.text.DecimalFormat
import java.util.Date

class BitcoinPriceChartActivityScreenItemViewModel : BaseObservableViewModel(),
    ActivityScreenItem {

    override val type: ActivityScreenAdapter.ItemType
        get() = ActivityScreenAdapter.ItemType.BITCOIN_PRICE_CHART

    /**
     * Vibrates only when a chart position is reported, not when it clears to null.
     */
    val onPositionChanged: (Int?) -> Unit = {
        if (it !== null) appHelper.vibrate()
    }

    val priceFormat = DecimalFormat("###,###,##0.00")

    lateinit var appHelper: SessionManager

    init {
        (App.appComponent as AppComponent).sessionManagerProvider.get()
            .let { appHelper = it }
    }

    // The numbers passed to notifyPropertyChanged are data-binding property ids.
    var prices: List<HistoricBitcoinPriceItem>? = null
        set(value) {
            field = value
            // Empty or null input clears the map, but leaves priceLabel and dateChangeListener as
            // they were.
            if (value.isNullOrEmpty()) {
                pricesByDate = linkedMapOf()
                notifyPropertyChanged(31)
                return
            }
            val prices = linkedMapOf<Date, Float>()
            // Iterating in reverse makes the map order the reverse of the input; if two items
            // share a date, the one earlier in the input wins.
            value.reversed().forEach {
                // Turns creationDate into milliseconds for Date, so a value of 1 becomes
                // Date(1000).
                prices[Date(it.creationDate * 1000)] =
                    it.usd?.run {
                        try {
                            if (StringUtils.isNumeric(this)) {
                                java.lang.Float.parseFloat(this)
                            } else null
                        } catch (e: NumberFormatException) {
                            // A missing, non-numeric or unparseable usd value is stored as 0f.
                            null
                        }
                    } ?: 0f
            }
            // The first input item sets the default label, and its date is always a key in the
            // map.
            var date = Date((value.first().creationDate * 1000))
            priceLabel = "$" + priceFormat.format(prices[date])
            notifyPropertyChanged(12)
            // Captures this call's map and default date, so it keeps using them after prices is
            // set again.
            dateChangeListener = {
                if (it !== null) {
                    priceLabel = "$" + priceFormat.format(prices[it])
                    notifyPropertyChanged(12)
                } else {
                    if (prices.isNotEmpty()) {
                        priceLabel = "$" + priceFormat.format(prices[date])
                        notifyPropertyChanged(12)
                    }
                }
            }
            notifyPropertyChanged(34)
            pricesByDate = prices
            notifyPropertyChanged(31)
        }

    var pricesByDate: LinkedHashMap<Date, Float> = linkedMapOf()
    var priceLabel = ""
    var dateChangeListener: ((Date?) -> Unit)? = null
}
