/*
 * Reads step counts from the Google Fit History API for the account tied to the shared fit options
 * and turns the replies into totals or per-day lists. The public check and stat methods first
 * confirm the Fit and activity-recognition permissions, then call a private range builder or the
 * last-month query, and return null on a missing permission or a failed read. Each range builder
 * sets a start (and sometimes an end) on a Calendar and passes it to queryFitnessData, which
 * suspends on the History Task. Bucketed replies are read through their buckets and unbucketed
 * ones through getDataSet.
 */
package com.android.smiles.helpers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object GoogleFitHelper {
    /**
     * Every check here uses the account from getAccountForExtension with
     * Constants.googleFitOptions, so the grant being tested and the one requested always match.
     */
    object FitPermissions {
        fun getSignedInAccount(context: Context) =
            GoogleSignIn.getAccountForExtension(context, Constants.googleFitOptions)

        fun hasFitPermissions(context: Context) =
            GoogleSignIn.hasPermissions(getSignedInAccount(context), Constants.googleFitOptions)

        /**
         * Only starts the consent flow; the outcome comes back to the fragment under requestCode,
         * so callers must check hasFitPermissions again afterwards.
         */
        fun requestFitPermissions(fragment: Fragment, requestCode: Int) {
            val accountContext = fragment.requireContext()
            GoogleSignIn.requestPermissions(
                fragment,
                requestCode,
                getSignedInAccount(accountContext),
                Constants.googleFitOptions
            )
        }

        /**
         * From API 29 (Q) activity recognition is a platform runtime permission; on older devices
         * the Play services permission string is checked instead.
         */
        fun hasActivityRecognitionPermission(context: Context): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACTIVITY_RECOGNITION
                ) == PackageManager.PERMISSION_GRANTED
            } else {
                ContextCompat.checkSelfPermission(
                    context, "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
                ) == PackageManager.PERMISSION_GRANTED
            }
        }
    }

    /**
     * Reads step deltas from the start of the week until now, bucketed by one day, so the reply
     * holds its data in buckets rather than in top-level data sets.
     */
    private suspend fun queryStepsThisWeek(
        helper: GoogleFitHelper,
        context: Context
    ): DataReadResponse {
        val types = arrayOf(DataType.TYPE_STEP_COUNT_DELTA)

        // The time of day is cleared first so the start lands exactly on a midnight.
        val cal: Calendar = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        // The loop stops on the first day that is Calendar.SUNDAY (value 1) or that has a
        // different week number. For example, on a Wednesday in a Sunday-first locale it steps
        // back three times, to Sunday 00:00.
        val now = cal.get(Calendar.WEEK_OF_YEAR)
        // Step back day by day to the start of the current week
        while (cal.get(Calendar.WEEK_OF_YEAR) == now && cal.get(Calendar.DAY_OF_WEEK) != 1) {
            cal.add(Calendar.DAY_OF_WEEK, -1)
        }
        val startTime = cal.timeInMillis

        val unit = TimeUnit.DAYS
        val duration = 1

        // queryFitnessData applies bucketing only when both duration and unit are given; both are
        // set here.
        return helper.queryFitnessData(context, startTime, types, duration, unit)
    }

    /**
     * Runs from today's midnight until now with no bucketing, so the caller reads the reply
     * through getDataSet and not through buckets.
     */
    private suspend fun queryStepsToday(
        helper: GoogleFitHelper,
        context: Context
    ): DataReadResponse {
        val types = arrayOf(DataType.TYPE_STEP_COUNT_DELTA)

        val cal: Calendar = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        val startTime = cal.timeInMillis

        return helper.queryFitnessData(context, startTime, types)
    }

    /**
     * Covers all of the previous calendar day, from 00:00:00.000 to 23:59:59.999, with no
     * bucketing.
     */
    private suspend fun queryStepsYesterday(
        helper: GoogleFitHelper,
        context: Context
    ): DataReadResponse {
        val types = arrayOf(DataType.TYPE_STEP_COUNT_DELTA)

        val cal: Calendar = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0

        // Uses DAY_OF_YEAR so that going back from 1 March or 1 January rolls the month and year
        // too.
        cal.add(Calendar.DAY_OF_YEAR, -1)

        val startTime = cal.timeInMillis

        // The end is built on the same Calendar after the start has been read, so both times fall
        // on yesterday's date.
        cal.set(Calendar.HOUR_OF_DAY, 23)
        cal.set(Calendar.MINUTE, 59)
        cal.set(Calendar.SECOND, 59)
        cal.set(Calendar.MILLISECOND, 999)

        val endTime = cal.timeInMillis

        return helper.queryFitnessData(context, startTime, types, endTime = endTime)
    }

    /**
     * Builds one History API read request for the given types and suspends until the Task
     * completes; await throws the Task's failure, so callers must catch it.
     */
    suspend fun queryFitnessData(
        context: Context,
        startTime: Long,
        types: Array<DataType> = arrayOf(DataType.TYPE_STEP_COUNT_DELTA),
        bucketSize: Int? = null,
        bucketUnit: TimeUnit? = null,
        endTime: Long? = null
    ): DataReadResponse {
        val gsa = GoogleSignIn.getAccountForExtension(context, Constants.googleFitOptions)

        // When no end is given, the range ends at the moment of the call.
        val endBucket = endTime ?: Date().time

        val hist = Fitness.getHistoryClient(context, gsa)
        val requestBuilder = DataReadRequest.Builder()
        types.forEach { requestBuilder.read(it) }
        requestBuilder.setTimeRange(startTime, endBucket, TimeUnit.MILLISECONDS)

        // Both values must be non-null to bucket; if only one is given the request stays
        // unbucketed and data arrives as plain data sets.
        if (bucketSize != null && bucketUnit != null) {
            requestBuilder.bucketByTime(bucketSize, bucketUnit)
        }

        return hist.readData(requestBuilder.build()).await()
    }

    /**
     * Returns the summed steps since the start of the week, or null when a permission is missing
     * or the read throws; an empty reply gives 0.
     */
    suspend fun checkStepsThisWeekFromGoogleFit(context: Context): Int? {
        // The annotation applies to the whole if expression, which holds the hasFitPermissions
        // check.
        @Suppress("DEPRECATION")
        if (!FitPermissions.hasFitPermissions(context)) {
            return null
        }
        if (!FitPermissions.hasActivityRecognitionPermission(context)) {
            return null
        }
        val readResponse: DataReadResponse
        // Failures are logged locally and to Crashlytics, then turned into null so callers only
        // need to handle one failure value.
        try {
            readResponse = queryStepsThisWeek(this, context)
        } catch (e: Exception) {
            ErrorLogger.d(e)
            FirebaseCrashlytics.getInstance().log("Exception on query fitness data")
            FirebaseCrashlytics.getInstance().recordException(e)
            return null
        }

        var stepCount: Int

        // Buckets that carry no step data set are dropped by mapNotNull, and the points of all
        // other days are gathered into a single list before summing.
        val responseBuckets = readResponse.buckets
        val stepCountDeltaDataSets: List<DataSet> =
            responseBuckets.mapNotNull { it.getDataSet(DataType.TYPE_STEP_COUNT_DELTA) }
        val dataPointItems = mutableListOf<DataPoint>()
        stepCountDeltaDataSets.forEach { dataPointItems += it.dataPoints }
        stepCount = dataPointItems.map {
            val value = it.getValue(Field.FIELD_STEPS)
            value.asInt()
        }.sum()
        return stepCount
    }

    /**
     * Same checks and failure handling as the weekly count, but the reply is unbucketed, so the
     * steps come from its single step data set.
     */
    suspend fun checkStepsTodayFromGoogleFit(context: Context): Int? {
        @Suppress("DEPRECATION")
        if (!FitPermissions.hasFitPermissions(context)) {
            return null
        }
        if (!FitPermissions.hasActivityRecognitionPermission(context)) {
            return null
        }
        val readResponse: DataReadResponse
        try {
            readResponse = queryStepsToday(this, context)
        } catch (e: Exception) {
            ErrorLogger.d(e)
            FirebaseCrashlytics.getInstance().log("Exception on query fitness data")
            FirebaseCrashlytics.getInstance().recordException(e)
            return null
        }

        var stepCount: Int

        val stepCountDeltaDataSets: MutableList<DataPoint> =
            readResponse.getDataSet(DataType.TYPE_STEP_COUNT_DELTA).dataPoints

        stepCount = stepCountDeltaDataSets.map {
            val value = it.getValue(Field.FIELD_STEPS)
            value.asInt()
        }.sum()
        return stepCount
    }

    /**
     * Same flow as today's count, over yesterday's closed range.
     */
    suspend fun checkStepsYesterdayFromGoogleFit(context: Context): Int? {
        @Suppress("DEPRECATION")
        if (!FitPermissions.hasFitPermissions(context)) {
            return null
        }
        if (!FitPermissions.hasActivityRecognitionPermission(context)) {
            return null
        }
        val readResponse: DataReadResponse
        try {
            readResponse = queryStepsYesterday(this, context)
        } catch (e: Exception) {
            ErrorLogger.d(e)
            FirebaseCrashlytics.getInstance().log("Exception on query fitness data")
            FirebaseCrashlytics.getInstance().recordException(e)
            return null
        }

        var stepCount: Int

        val stepCountDeltaDataSets: MutableList<DataPoint> =
            readResponse.getDataSet(DataType.TYPE_STEP_COUNT_DELTA).dataPoints

        stepCount = stepCountDeltaDataSets.map {
            val value = it.getValue(Field.FIELD_STEPS)
            value.asInt()
        }.sum()
        return stepCount
    }

    /**
     * The range starts at midnight on the first day of the previous month and runs until now. For
     * example, on 15 March it runs from 1 February 00:00, which gives daily buckets for February
     * plus 1–15 March.
     */
    suspend fun queryAggregatedStepsFromLastMonth(context: Context): DataReadResponse {
        val c: Calendar = Calendar.getInstance()
        c[Calendar.HOUR_OF_DAY] = 0
        c[Calendar.MINUTE] = 0
        c[Calendar.SECOND] = 0
        c[Calendar.MILLISECOND] = 0
        // The day of month is set to 1 before the month is subtracted, so the start always lands
        // on the 1st.
        c[Calendar.DAY_OF_MONTH] = 1
        c.add(Calendar.MONTH, -1)
        var hist: DataReadResponse

        // The account lookup and the read are moved onto the IO dispatcher; any failure from await
        // propagates to the caller.
        withContext(Dispatchers.IO) {
            val gsa = GoogleSignIn.getAccountForExtension(context, Constants.googleFitOptions)

            hist = Fitness.getHistoryClient(context, gsa)
                .readData(
                    DataReadRequest.Builder()
                        .aggregate(DataType.AGGREGATE_STEP_COUNT_DELTA)
                        .bucketByTime(
                            1,
                            TimeUnit.DAYS
                        )
                        .setTimeRange(c.timeInMillis, Date().time, TimeUnit.MILLISECONDS)
                        .build()
                ).await()
        }
        return hist
    }

    /**
     * Gives one (timestamp in milliseconds, steps) pair per aggregated data point, in bucket
     * order, or null on a missing permission or a failed read.
     */
    suspend fun getAggregatedStepsFromLastMonthStat(context: Context): ArrayList<Pair<Long, Int>>? {
        @Suppress("DEPRECATION")
        if (!FitPermissions.hasFitPermissions(context)) {
            return null
        }
        if (!FitPermissions.hasActivityRecognitionPermission(context)) {
            return null
        }
        val readResponse: DataReadResponse
        try {
            readResponse = queryAggregatedStepsFromLastMonth(context)
        } catch (e: Exception) {
            ErrorLogger.d(e)
            FirebaseCrashlytics.getInstance().log("Exception on query fitness data")
            FirebaseCrashlytics.getInstance().recordException(e)
            return null
        }

        val map: ArrayList<Pair<Long, Int>> = ArrayList()
        val responseBuckets = readResponse.buckets
        // Days with no step data set are skipped, so the list can be shorter than the number of
        // days in the range.
        val stepCountDeltaDataSets: List<DataSet> =
            responseBuckets.mapNotNull { it.getDataSet(DataType.TYPE_STEP_COUNT_DELTA) }
        val dataPointItems = mutableListOf<DataPoint>()
        stepCountDeltaDataSets.forEach { dataPointItems += it.dataPoints }

        dataPointItems.forEach {
            map.add(
                Pair(
                    it.getTimestamp(TimeUnit.MILLISECONDS),
                    it.getValue(Field.FIELD_STEPS).asInt()
                )
            )
        }

        return map
    }

    /**
     * Runs from this moment one calendar day ago until now, in one-hour buckets. Unlike the check
     * methods, it does no permission check and does not catch errors.
     */
    suspend fun queryFitnessDataLast24HByHourAggregated(context: Context): DataReadResponse {
        val c: Calendar = Calendar.getInstance()
        // Stepping back by one calendar day keeps the current time of day, so the window is a
        // rolling one and not aligned to midnight.
        c.add(Calendar.DAY_OF_YEAR, -1)

        val gsa = GoogleSignIn.getAccountForExtension(context, Constants.googleFitOptions)

        return Fitness.getHistoryClient(context, gsa)
            .readData(
                DataReadRequest.Builder()
                    .aggregate(DataType.AGGREGATE_STEP_COUNT_DELTA)
                    .bucketByTime(
                        1,
                        TimeUnit.HOURS
                    )
                    .setTimeRange(c.timeInMillis, Date().time, TimeUnit.MILLISECONDS)
                    .build()
            ).await()
    }

    /**
     * Runs from today's midnight until now in hourly buckets, so at 09:30 it gives ten buckets,
     * the last one partial. Errors reach the caller.
     */
    suspend fun queryFitnessDataTodayByHourAggregated(context: Context): DataReadResponse {
        val c: Calendar = Calendar.getInstance()
        c[Calendar.HOUR_OF_DAY] = 0
        c[Calendar.MINUTE] = 0
        c[Calendar.SECOND] = 0
        c[Calendar.MILLISECOND] = 0

        val gsa = GoogleSignIn.getAccountForExtension(context, Constants.googleFitOptions)

        return Fitness.getHistoryClient(context, gsa)
            .readData(
                DataReadRequest.Builder()
                    .aggregate(DataType.AGGREGATE_STEP_COUNT_DELTA)
                    .bucketByTime(
                        1,
                        TimeUnit.HOURS
                    )
                    .setTimeRange(c.timeInMillis, Date().time, TimeUnit.MILLISECONDS)
                    .build()
            ).await()
    }
}
