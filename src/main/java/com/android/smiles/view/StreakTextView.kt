package com.android.smiles.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.text.NumberFormat

/** The step total on the steps card, grouped by thousands, e.g. 12345 shows as "12,345". */
class StreakTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun setStreak(steps: Int) {
        text = NumberFormat.getIntegerInstance().format(steps)
    }
}
