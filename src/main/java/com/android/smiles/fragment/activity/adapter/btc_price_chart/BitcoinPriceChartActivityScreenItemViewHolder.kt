/*
 * Binds the price chart view model and limits the date popup to day, week, month and year. The
 * period a user picks in the popup is passed to the PeriodListener, which is the ItemCallbacks
 * given to the constructor.
 */
package com.android.smiles.fragment.activity.adapter.btc_price_chart

import com.android.smiles.fragment.activity.adapter.ActivityScreenAdapter
import com.android.smiles.view.ChartDatePopup
import app.databinding.PriceChartBinding
import app.viewholder.BindingViewHolder
import app.viewholder.ItemViewHolder

class BitcoinPriceChartActivityScreenItemViewHolder(
    binding: PriceChartBinding,
    callback: ActivityScreenAdapter.ItemCallbacks
) : BindingViewHolder<PriceChartBinding, ItemViewHolder>(binding) {

    val callback: PeriodListener = callback

    init {
        val periods = listOf(
            ChartDatePopup.Period.DAY,
            ChartDatePopup.Period.WEEK,
            ChartDatePopup.Period.MONTH,
            ChartDatePopup.Period.YEAR
        )
        binding.datePopup.let {
            it.filterPeriods = periods
            // Reads this.callback when the popup fires, not when the holder is built.
            it.listener = { period -> this.callback.onPeriodSelected(period) }
        }
    }

    override fun bind(item: ItemViewHolder) {
        (binding as PriceChartBinding).setViewModel(
            item as BitcoinPriceChartActivityScreenItemViewModel)
    }

    override fun clear() {}

    interface PeriodListener {
        fun onPeriodSelected(period: ChartDatePopup.Period)
    }
}
