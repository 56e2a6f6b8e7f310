/*
 * Shows a compact period picker for a chart: a collapsed label holding the current period, which
 * expands into a vertical list of period labels. filterPeriods builds one clickable TextView per
 * period and tags it with its Period. A click, or assigning timePeriod, reaches selectView with
 * that view, which copies its text to the collapsed label, hides the list and reports the Period
 * to listener. Clicking the collapsed label reopens the list.
 */
package com.android.smiles.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.android.smiles.helpers.Constants
import com.smilesbitcoin.smiles.R
import app.databinding.PeriodBindingBase

class ChartDatePopup : FrameLayout {
    /**
     * Pairs each label string with the time range used elsewhere in the app.
     */
    enum class Period(
        val labelRes: Int,
        val timeRange: Constants.TimePeriod,
    ) {
        DAY(R.string.time_filter_1d, Constants.TimePeriod.DAY),
        WEEK(R.string.time_filter_1w, Constants.TimePeriod.WEEK),
        MONTH(R.string.time_filter_1m, Constants.TimePeriod.MONTH),
        YEAR(R.string.time_filter_1y, Constants.TimePeriod.YEAR),
        ALL(R.string.time_filter_all, Constants.TimePeriod.ALL),
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs, INITIAL_VALUE)

    /**
     * Inflated into this frame during construction; it must be declared before the init block,
     * which reads it.
     */
    val binding: PeriodBindingBase? =
        PeriodBindingBase.inflate(LayoutInflater.from(context), this, true)

    var listener: ((Period) -> Unit)? = null

    /**
     * The initial empty list is stored without running the setter; only the assignment in init
     * builds labels.
     */
    var filterPeriods: List<Period> = emptyList()
        set(value) {
            field = value
            binding?.periodContainer?.also { container ->
                container.removeAllViews()
                value.forEachIndexed { i, period ->
                    val params = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    val textView = TextView(container.context)
                    textView.setPaddingRelative(
                        0,
                        0,
                        container.resources.getDimensionPixelSize(R.dimen.margin_8),
                        0,
                    )
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, container.resources.getDimension(R.dimen.text_16))
                    textView.setTextColor(ResourcesCompat.getColor(container.resources, R.color.lightGrey, null))
                    // Every label but the first gets a top margin, spacing the column.
                    if (i != 0) {
                        params.topMargin = container.resources.getDimensionPixelSize(R.dimen.margin_7)
                    }
                    textView.setText(period.labelRes)
                    // The tag lets timePeriod and selectView map a view back to its Period.
                    textView.tag = period
                    textView.setOnClickListener { selectView(textView) }
                    container.addView(textView, params)
                }
            }
        }

    /**
     * The WEEK default is stored without running the setter, so no label is shown until timePeriod
     * is assigned or a period is clicked. A period missing from filterPeriods is stored but
     * changes nothing on screen.
     */
    var timePeriod: Period = Period.WEEK
        set(value) {
            field = value
            binding?.periodContainer?.children?.firstOrNull { it.tag == value }?.also { selectView(it as TextView) }
        }

    init {
        binding?.selectedPeriod?.setOnClickListener(::selectPeriod)
        filterPeriods =
            listOf(
                Period.WEEK,
                Period.MONTH,
                Period.ALL,
            )
    }

    fun selectView(textView: TextView) {
        // Views without a Period tag are ignored.
        if (textView.tag != null) {
            binding?.selectedPeriodText?.text = textView.text
            binding?.selectedPeriod?.visibility = VISIBLE
            binding?.periodSelector?.visibility = GONE
            // Fires on every selection, including one made by assigning timePeriod, even when the
            // period is unchanged.
            listener?.invoke(textView.tag as Period)
        }
    }

    private fun selectPeriod(@Suppress("UNUSED_PARAMETER") view: View) {
        binding?.selectedPeriod?.visibility = GONE
        binding?.periodSelector?.visibility = VISIBLE
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
