package com.android.smiles.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.smilesbitcoin.smiles.R
import java.text.NumberFormat

/** The streak on the steps card: the days in a row with steps, e.g. 2 shows as "Streak: 2 days". */
class StreakTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun setStreak(days: Int) {
        text = resources.getQuantityString(R.plurals.streak_n_days, days, NumberFormat.getIntegerInstance().format(days))
    }
}
