/*
 * Shows a percentage change as a pill whose background, text color and leading arrow switch
 * between up and down styles by the sign of value, and a null value hides it. All of the styling
 * happens in the value setter. init sets the value once from XML, defaulting to 0, so the view
 * starts visible in the up style.
 */
package com.android.smiles.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.smilesbitcoin.smiles.R
import kotlin.math.abs

class GrowthIndicatorTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {

    var value: Int? = null
        set(value) {
            field = value

            if (value == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE

                // Zero counts as growth and gets the up style.
                if (value >= 0) {
                    setBackgroundResource(R.drawable.bg_activity_change_indicator_up)
                    setTextColor(ContextCompat.getColor(context, R.color.indicator_up))
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_indicator_up),
                        null, null, null
                    )
                } else {
                    setBackgroundResource(R.drawable.bg_activity_change_indicator_down)
                    setTextColor(ContextCompat.getColor(context, R.color.indicator_down))
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_indicator_down),
                        null, null, null
                    )
                }

                // Only the magnitude is shown, capped at 1000: -25 gives "25%" in the down style,
                // and 4500 gives "1000%".
                text = "${abs(value).let { if (it > 1000) 1000 else it }}%"
            }
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GrowthIndicatorTextView, 0, 0)

        try {
            // Assigning through the property runs the setter, so the XML value is styled
            // immediately.
            value = typedArray.getInt(0, 0)
        } finally {
            typedArray.recycle()
        }
    }
}
