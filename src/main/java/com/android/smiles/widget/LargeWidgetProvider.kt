/*
 * Refreshes the large home-screen widget by fetching historic bitcoin prices from the app's API
 * off the main thread, then filling one RemoteViews per widget id on the main thread. The price
 * list arrives newest first, and the widget shows the current USD price, the change across the
 * list, the same figures as satoshis per dollar, and sparklines of both. When both Fit and
 * activity-recognition permissions are granted, it also shows today's step total, the change from
 * yesterday and an hourly step graph for the last 24 hours. Each widget id is pushed to
 * AppWidgetManager once its views are filled.
 */
package com.android.smiles.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.util.Size
import android.widget.RemoteViews
import app.widget.SparklineBitmaps
import com.android.smiles.App
import com.android.smiles.helpers.GoogleFitHelper
import com.android.smiles.model.request.HistoricBitcoinPriceRequest
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.smilesbitcoin.smiles.R
import java.text.DecimalFormat
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger

class LargeWidgetProvider : AppWidgetProvider() {
    /**
     * Adding contexts keeps only the rightmost dispatcher, so launches in this scope run on
     * Dispatchers.Main. The SupervisorJob keeps one failed launch from cancelling the others.
     */
    val coroutineContext = SupervisorJob() + Dispatchers.IO + Dispatchers.Main
    val scope = CoroutineScope(coroutineContext)

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        val api = App.appComponent.smilesApiProvider.get()
        scope.launch {
            // Only the network call runs on IO. The result is then read on Main, where the
            // RemoteViews are built.
            val data = withContext(Dispatchers.IO) {
                api.getHistoricBitcoinPrices(HistoricBitcoinPriceRequest())
            }
            withContext(Dispatchers.Main) {
                // Groups thousands and always keeps two decimals, e.g. 1234.5 becomes "1,234.50".
                val formatter = DecimalFormat("###,###,##0.00")
                for (appWidgetId in appWidgetIds ?: return@withContext) {
                    // A null list returns from the whole withContext block, not just this
                    // iteration, so no widget id is updated.
                    val items = data.data?.data ?: return@withContext
                    val views = RemoteViews(context.packageName, R.layout.widget_large)

                    // One size, read from dimension resources, is used for all three sparklines.
                    val graphSize = Size(
                        context.resources.getDimensionPixelSize(R.dimen.widget_large_graph_width),
                        context.resources.getDimensionPixelSize(R.dimen.widget_large_graph_height),
                    )

                    // Bitcoin value graph, drawn oldest to newest (the list is newest first)
                    val values = items.map { it.usd?.toDoubleOrNull() ?: 0.0 }
                    // A missing or unparseable usd value becomes a 0.0 point rather than being
                    // dropped, so the graph keeps one point per item.
                    val graph = SparklineBitmaps.renderSparkline(context, graphSize, values.reversed())
                    views.setImageViewBitmap(R.id.btc_price_graph, graph)

                    // Bitcoin value
                    val currentValue = items.firstOrNull()
                        ?.usd?.toDoubleOrNull()?.let { formatter.format(it) }?.let { "$${it}" }
                        ?: context.getString(R.string.widget_no_data)
                    views.setTextViewText(R.id.price, currentValue)

                    // Bitcoin value diff
                    val firstValue = items.lastOrNull()?.usd?.toDoubleOrNull()
                    // The first item is shown as the current price. The diff is the first item
                    // minus the last, e.g. last 30000 and first 31000 gives "+$1,000.00".
                    val lastValue = items.firstOrNull()?.usd?.toDoubleOrNull() ?: 0.0
                    val valueDiff = firstValue?.let { lastValue - it }
                    // abs strips the sign so the bullet alone carries it. A diff of -1000 shows
                    // "-$1,000.00".
                    val valueDiffText = valueDiff?.let { formatter.format(abs(it)) }
                        ?.let { result ->
                            val bullet = if (valueDiff >= 0) "+" else "-"
                            "$bullet$$result"
                        }
                        ?: context.getString(R.string.widget_no_data)
                    views.setTextViewText(R.id.price_diff, valueDiffText)


                    // Satoshi value
                    val satoshiValues = items.map { r ->
                        r.usd?.toDoubleOrNull()?.let {
                            // Converts a price to satoshis per dollar, e.g. 50000 gives 2000.0. A
                            // zero or unparseable price maps to 0.0 instead of dividing by zero.
                            if (it != 0.0) (100_000_000f / it) else 0.0
                        } ?: 0.0
                    }
                    val satoshiFirstValue = satoshiValues.firstOrNull()
                    val satoshiFirstValueText =
                        satoshiFirstValue?.let { formatter.format(it) } ?: context.getString(R.string.widget_no_data)
                    views.setTextViewText(R.id.price_1, satoshiFirstValueText)

                    // Satoshi diff
                    val satoshiLastValue = satoshiValues.lastOrNull()
                    // Like the price diff: the first (newest) satoshi value minus the last
                    // (oldest).
                    val satoshiValueDiff = satoshiLastValue?.let { (satoshiFirstValue ?: 0.0) - it }
                    // Satoshi values move opposite to the price. For example, an oldest price of
                    // 30000 (3333.33) and a newest of 31000 (3225.81) give "-107.53", with no
                    // dollar sign.
                    val satoshiValueDiffText = satoshiValueDiff?.let { formatter.format(abs(it)) }
                        ?.let {
                            val bullet = if (satoshiValueDiff >= 0) "+" else "-"
                            "$bullet$it"
                        }
                        ?: context.getString(R.string.widget_no_data)
                    views.setTextViewText(R.id.price_diff_1, satoshiValueDiffText)

                    val satoshiGraph = SparklineBitmaps.renderSparkline(context, graphSize, satoshiValues.reversed())
                    views.setImageViewBitmap(R.id.btc_price_graph_1, satoshiGraph)

                    // Step data
                    val isFitPermitted = GoogleFitHelper.FitPermissions.hasFitPermissions(context) &&
                            GoogleFitHelper.FitPermissions.hasActivityRecognitionPermission(context)
                    // Without both permissions, the step views are never set and keep whatever the
                    // layout defines.
                    if (isFitPermitted) {
                        // A failing Fit query is logged and treated as no data, so the steps text
                        // falls back to "0".
                        val fitnessData = try {
                            GoogleFitHelper.queryFitnessDataTodayByHourAggregated(context)
                        } catch (e: Exception) {
                            ErrorLogger.d(e)
                            null
                        }
                        // Adds the step deltas from every hourly bucket's data points. Buckets or
                        // data sets that are null contribute nothing.
                        val stepsToday = fitnessData?.buckets?.flatMap { bucket ->
                            bucket?.getDataSet(DataType.AGGREGATE_STEP_COUNT_DELTA)?.dataPoints ?: emptyList()
                        }?.map { it.getValue(Field.FIELD_STEPS).asInt() }
                        views.setTextViewText(R.id.price_2, (stepsToday?.sum() ?: 0).toString())
                        val stepsYesterday = try {
                            GoogleFitHelper.checkStepsYesterdayFromGoogleFit(context)
                        } catch (e: Exception) {
                            ErrorLogger.d(e)
                            null
                        }
                        // Today minus yesterday, e.g. 8000 today and 5000 yesterday gives "+3000".
                        // Missing yesterday data shows "+0".
                        val diff = (stepsYesterday?.let { (stepsToday?.sum() ?: 0) - it })
                        val diffText = when {
                            diff == null -> "+0"
                            // A negative diff needs no added sign because toString already gives
                            // "-2000".
                            diff >= 0 -> "+$diff"
                            else -> diff.toString()
                        }
                        views.setTextViewText(R.id.price_diff_2, diffText)

                        val last24HData = try {
                            GoogleFitHelper.queryFitnessDataLast24HByHourAggregated(context)
                        } catch (e: Exception) {
                            ErrorLogger.d(e)
                            null
                        }
                        val last24HRSteps = last24HData?.buckets?.flatMap { bucket ->
                            bucket?.getDataSet(DataType.AGGREGATE_STEP_COUNT_DELTA)?.dataPoints ?: emptyList()
                        }?.map { it.getValue(Field.FIELD_STEPS).asInt().toDouble() }
                        // If the 24-hour query failed, the graph is rendered from an empty list.
                        val todaySteps = last24HRSteps ?: emptyList()
                        val todayGraph = SparklineBitmaps.renderSparkline(context, graphSize, todaySteps)
                        views.setImageViewBitmap(R.id.btc_price_graph_2, todayGraph)
                    }

                    // A null manager silently skips the update for this id.
                    appWidgetManager?.updateAppWidget(appWidgetId, views)
                }
            }
        }
    }
}
