/*
 * Loads the step history and folds the step records into totals. downloadActivity emits the Room
 * cache first, then calls the API, and on success replaces the cache before emitting the fresh
 * summary. summarize updates dailyTotals as a side effect. It computes every total over half-open
 * windows of local calendar days: today, this week and last week, this month and last month, the
 * last seven days and the streak.
 */
package com.android.smiles.repository

import app.ads2.SessionManager
import app.api.Resource
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.core.database.Database
import com.android.smiles.core.database.entity.ResponseActivityCache
import com.android.smiles.helpers.DateComps
import com.android.smiles.model.Status
import com.android.smiles.model.response.ActivityHistoryItem
import com.android.smiles.model.response.ResponseActivity
import com.android.smiles.model.response.UserHistoryActivityData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Calendar

/**
 * The user's step history from `activity/list` (step counts with timestamps in seconds), cached in
 * Room and summed into days, weeks and months. Weeks start on Sunday.
 */
class UserActivityRepository(
    private val api: SmilesApi,
    private val database: Database,
    private val appHelper: SessionManager
) {
    /** All steps of the last loaded history; 0 until a load has finished. */
    var dailyTotals: Int = 0
        private set

    /** Emits the cached history first (when there is one) as loading, then the server's. */
    fun downloadActivity(): Flow<Resource<UserHistoryActivityData>> = flow {
        val dao = database.getActivityDao()
        val cached = dao.getAllResponseActivities().map { it.response }
        // The cache is summarized only when it is non-empty, so a first launch goes straight to
        // the server's result.
        if (cached.isNotEmpty()) emit(Resource(Status.LOADING, summarize(cached), null, null))

        val response = api.getActivities()
        val activities = response.data?.data
        if (response.isSuccess() && activities != null) {
            // Clearing before inserting leaves the cache holding only the latest server list; an
            // error skips this step and keeps the old cache.
            dao.deleteAll()
            dao.insertAll(ArrayList(activities.map { ResponseActivityCache(0, it) }))
            emit(Resource(Status.SUCCESS, summarize(activities), null, null))
        } else {
            // The error message comes from the response body's status when there is one, and
            // otherwise from the response's own message.
            emit(Resource(Status.ERROR, null, response.error, response.data?.status?.message ?: response.message))
        }
    }

    private fun summarize(activities: List<ResponseActivity>): UserHistoryActivityData {
        // This is the sum of every record, not only today's. The cached pass sets it, and the
        // server pass then overwrites it.
        dailyTotals = activities.sumOf { it.steps }
        val today = startOfDay(Calendar.getInstance())
        // The window is [from, to), and timestamps in seconds are multiplied by 1000 to compare
        // with milliseconds. A record exactly at midnight therefore counts for the day that begins
        // then.
        fun stepsBetween(from: Calendar, to: Calendar) = activities
            .filter { it.timestamp * 1000 >= from.timeInMillis && it.timestamp * 1000 < to.timeInMillis }
            .sumOf { it.steps }
        fun shifted(base: Calendar, field: Int, amount: Int) =
            (base.clone() as Calendar).apply { add(field, amount) }

        val tomorrow = shifted(today, Calendar.DAY_OF_YEAR, 1)
        // Subtracting today's weekday from SUNDAY (1) steps back to this week's Sunday. On a
        // Wednesday (4) that is -3 days, and on a Sunday it is 0.
        val weekStart = shifted(today, Calendar.DAY_OF_YEAR, Calendar.SUNDAY - today[Calendar.DAY_OF_WEEK])
        val monthStart = (today.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }

        // The last seven days, oldest first, ending today
        val days = (6 downTo 0).map { back ->
            val day = shifted(today, Calendar.DAY_OF_YEAR, -back)
            ActivityHistoryItem(
                date = day.time,
                comps = DateComps(
                    day[Calendar.DAY_OF_MONTH], day[Calendar.MONTH] + 1, day[Calendar.YEAR],
                    day[Calendar.WEEK_OF_YEAR], day[Calendar.DAY_OF_WEEK]
                ),
                steps = stepsBetween(day, shifted(day, Calendar.DAY_OF_YEAR, 1))
            )
        }

        // Consecutive days with steps, counted back from today (today may still be empty)
        var streak = 0
        // When today has no steps yet, counting starts from yesterday, so an unfinished day does
        // not reset the streak.
        var day = if (stepsBetween(today, tomorrow) > 0) today else shifted(today, Calendar.DAY_OF_YEAR, -1)
        // Each pass rescans all records for one day and stops at the first day with no steps, so
        // an empty history gives 0.
        while (stepsBetween(day, shifted(day, Calendar.DAY_OF_YEAR, 1)) > 0) {
            streak++
            day = shifted(day, Calendar.DAY_OF_YEAR, -1)
        }

        return UserHistoryActivityData(
            stepsToday = stepsBetween(today, tomorrow),
            stepsWeek = stepsBetween(weekStart, tomorrow),
            stepsLastWeek = stepsBetween(shifted(weekStart, Calendar.WEEK_OF_YEAR, -1), weekStart),
            stepsMonth = stepsBetween(monthStart, tomorrow),
            stepsLastMonth = stepsBetween(shifted(monthStart, Calendar.MONTH, -1), monthStart),
            stepsByDays = days,
            streak = streak,
        )
    }

    /**
     * Sets the given calendar itself to local midnight and returns it.
     */
    private fun startOfDay(calendar: Calendar) = calendar.apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
