package com.android.smiles.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.text.NumberFormat

/** A sats amount shown on its indicator background; a cancelled amount is struck through. */
class SatsWithIndicatorBackgroundTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setValue(value: Int) {
        text = NumberFormat.getIntegerInstance().format(value)
    }

    fun setCanceled(canceled: Boolean) {
        paintFlags = if (canceled) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}
