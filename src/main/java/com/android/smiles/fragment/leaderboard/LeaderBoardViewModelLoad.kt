/*
 * Fetches the bitcoin USD rate and, on success, rebuilds the subtitle as one line joining today's
 * steps, this week's steps, the rounded dollar price and the sats one dollar buys, then notifies a
 * property change. A success with no rate clears the subtitle but still notifies. Any other status
 * returns without changing the subtitle or notifying.
 */
package com.android.smiles.fragment.leaderboard

import android.content.Context
import com.android.smiles.helpers.GoogleFitHelper
import com.android.smiles.model.Status
import com.smilesbitcoin.smiles.R
import java.text.NumberFormat
import kotlin.math.roundToInt
import leaderboard.LeaderBoardViewModel

suspend fun LeaderBoardViewModel.load(context: Context) {

    val response = coindeskApi.getBitcoindUsdPrice()

    when (response.status) {

        Status.SUCCESS -> {

            val price = response.data?.bpi?.usd?.rateFloat

            if (price == null) {

                subtitle = null
            }
            else {

                val resources = context.resources
                // Missing step counts fall back to 0, so the plural lookups still get a quantity
                // and print 0.
                val stepsToday = GoogleFitHelper.checkStepsTodayFromGoogleFit(context) ?: 0
                val stepsTodayString = NumberFormat.getIntegerInstance().format(stepsToday)
                val stepsThisWeek = GoogleFitHelper.checkStepsThisWeekFromGoogleFit(context) ?: 0
                val stepsThisWeekString = NumberFormat.getIntegerInstance().format(stepsThisWeek)

                // See: R.plurals.n_steps_today
                val stepsTodayPlural = resources.getQuantityString(R.plurals.n_steps_today, stepsToday, stepsTodayString)

                // See: R.plurals.n_steps_this_week
                val stepsThisWeekPlural = resources.getQuantityString(R.plurals.n_steps_this_week, stepsThisWeek, stepsThisWeekString)

                // See: R.string.bitcoin_usd_price
                val bitcoinUsdPriceString = resources.getString(R.string.bitcoin_usd_price, NumberFormat.getIntegerInstance().format(price.roundToInt()))

                // Satoshis per dollar, from 100,000,000 sats per bitcoin: a rate of 25,000.0 gives
                // 4000.0, which is shown and pluralised as 4000.
                val sats = 100_000_000.0F / price

                // See: R.plurals.n_sats_usd_price
                val satsUsdPricePlural = resources.getQuantityString(R.plurals.n_sats_usd_price, sats.roundToInt(), NumberFormat.getIntegerInstance().format(sats.roundToInt()))

                // Each part is padded with spaces and has a separator on both sides.
                subtitle = buildString {

                    append("\u2022    ")
                    append(stepsTodayPlural)
                    append("    \u2022    ")
                    append(stepsThisWeekPlural)
                    append("    \u2022    ")
                    append(bitcoinUsdPriceString)
                    append("    \u2022    ")
                    append(satsUsdPricePlural)
                    append("    ")
                }
            }

            notifyPropertyChanged(63)
        }

        else -> return
    }
}
