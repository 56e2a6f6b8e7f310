/*
 * Fills a small home-screen widget with the bitcoin price in US dollars, satoshis per dollar and,
 * when fitness permissions are granted, today's step count. onUpdate fetches historic prices on
 * the IO dispatcher. Back on the main thread, it builds a fresh RemoteViews for each widget id and
 * pushes it through AppWidgetManager. Only the first entry of the returned price list is shown. If
 * the response has no data or no widget ids are given, no widget is updated.
 */
package com.android.smiles.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews

import com.android.smiles.App
import com.android.smiles.helpers.GoogleFitHelper
import com.android.smiles.model.request.HistoricBitcoinPriceRequest

import app.di.AppComponent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

import com.smilesbitcoin.smiles.R

import java.text.DecimalFormat

import kotlin.math.roundToInt

/**
 * Implementation of App Widget functionality.
 */
class SmallWidgetProvider : AppWidgetProvider() {
	/**
	 * Adding Main after IO replaces the IO dispatcher, so launched coroutines start on Main.
	 */
	private val coroutineContext = SupervisorJob() + Dispatchers.IO + Dispatchers.Main
	private val scope = CoroutineScope(coroutineContext)

	override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
		super.onUpdate(context, appWidgetManager, appWidgetIds)

		val apiV1 = (App.appComponent as AppComponent).smilesApiProvider.get()

		scope.launch {
			val pricesResult = withContext(Dispatchers.IO) {
				apiV1.getHistoricBitcoinPrices(HistoricBitcoinPriceRequest())
			}
			withContext(Dispatchers.Main) {
				val prices = pricesResult.data?.data ?: return@withContext
				val decimalFormatter = DecimalFormat("###,###,##0")
				if (appWidgetIds == null) return@withContext
				for (widgetId in appWidgetIds) {
					val views = RemoteViews(context.packageName, R.layout.widget_small)

					// Prices are grouped by thousands with no decimals; for example, usd "43210.7"
					// shows "$43,211". A missing or unparsable value shows the no-data string.
					val priceText = prices.firstOrNull()?.usd?.let {it.toDoubleOrNull()?.let {
						"$" + decimalFormatter.format(it.toDouble())
					}} ?: context.getString(R.string.widget_no_data)
					views.setTextViewText(R.id.bitcoin_price_text, priceText)

					// Satoshis per US dollar for each price entry; 0.0 where the price is missing or zero
					val satsPerUsd = prices.map {
						(it.usd?.let {m-> m.toDoubleOrNull()}?.takeIf { m -> m != 0.0 }?.let { m -> 100000000/m }) ?: 0.0
					}.firstOrNull()
					// For example, usd 25000 gives 100000000/25000 = 4000 sats, shown as "4,000".
					// The rounded count picks the plural form.
					val satsPerUsdText = satsPerUsd?.let { decimalFormatter.format(satsPerUsd)}
					val satsPerUsdQuantityString = satsPerUsd?.let {context.resources.getQuantityString(R.plurals.n_sats_string, it.roundToInt(), satsPerUsdText)} ?: context.getString(R.string.widget_no_data)
					views.setTextViewText(R.id.sats_per_usd_text, satsPerUsdQuantityString)

					if (GoogleFitHelper.FitPermissions.hasFitPermissions(context) &&
						GoogleFitHelper.FitPermissions.hasActivityRecognitionPermission(context)) {
						// A failed step query is logged, and the step text is set to null.
						val stepCount = try {GoogleFitHelper.checkStepsTodayFromGoogleFit(context)} catch (e: Exception) {
							Timber.e(e)
							null
						}
						views.setTextViewText(R.id.steps_today, stepCount?.let {
							context.resources.getQuantityString(R.plurals.n_steps, it, it)
						}
						)
					}
					appWidgetManager?.updateAppWidget(widgetId, views)
				}
			}
		}
	}
}
