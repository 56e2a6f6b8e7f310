package com.android.smiles.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.smilesbitcoin.smiles.R
import java.text.NumberFormat

/**
 * A sats amount on the up/down indicator background: zero and above in the "up" style, negatives
 * in the "down" style. A cancelled amount is struck through.
 */
class SatsWithIndicatorBackgroundTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {

    fun setValue(value: Int) {
        setBackgroundResource(if (value >= 0) R.drawable.bg_activity_change_indicator_up else R.drawable.bg_activity_change_indicator_down)
        text = resources.getQuantityString(R.plurals.n_sats_string, value, NumberFormat.getIntegerInstance().format(value))
    }

    fun setCanceled(canceled: Boolean) {
        paintFlags = if (canceled) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}
