/*
 * Date helpers that use the device's default time zone and locale: local midnight, day shifts,
 * display formats, field extraction and ISO parsing with a fallback pattern. Relative formatting
 * compares against getStartOfToday, so both must clear the same four fields.
 */
package app.ads2

import timber.log.Timber

import com.android.smiles.App
import com.android.smiles.helpers.DateComps
import com.smilesbitcoin.smiles.R
import org.joda.time.format.DateTimeFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun getStartOfToday(): Date {
	val calendar = Calendar.getInstance().apply {
		set(Calendar.HOUR_OF_DAY, 0)
		set(Calendar.MINUTE, 0)
		set(Calendar.SECOND, 0)
		set(Calendar.MILLISECOND, 0)
	}
	return calendar.time
}

fun Date.formatRelativeDate(): String {
	val today = getStartOfToday()

	val date = Calendar.getInstance().apply {
		time = this@formatRelativeDate
		set(Calendar.HOUR_OF_DAY, 0)
		set(Calendar.MINUTE, 0)
		set(Calendar.SECOND, 0)
		set(Calendar.MILLISECOND, 0)
	}.time

	// The two match only for the same day of the same year. Any other date, even one exactly a
	// year old, shows as month and day, e.g. "Mar 05".
	return if (today == date) {
		App.AppHolder.getAppContext().getString(R.string.today)
	} else {
		SimpleDateFormat("MMM dd", Locale.getDefault()).format(this)
	}
}

fun Date.addDays(days: Int): Date {
	return Calendar.getInstance().apply {
		time = this@addDays
		add(Calendar.DAY_OF_YEAR, days)
	}.time
}

/**
 * Hours do not wrap at 24, so 3_723_000 ms gives "01:02:03" and 90_000_000 ms gives "25:00:00".
 */
fun Long.formatDuration(): String {
	return java.lang.String.format("%02d:%02d:%02d",
		TimeUnit.MILLISECONDS.toHours(this),
		TimeUnit.MILLISECONDS.toMinutes(this) % TimeUnit.HOURS.toMinutes(1),
		TimeUnit.MILLISECONDS.toSeconds(this) % TimeUnit.MINUTES.toSeconds(1))
}

/**
 * Calendar gives MONTH zero-based (January is 0) and DAY_OF_WEEK with Sunday as 1.
 */
fun Date.toDateComps(): DateComps {
	val calendar = Calendar.getInstance().apply {
		time = this@toDateComps
	}
	return DateComps(
		calendar[Calendar.DAY_OF_MONTH],
		calendar[Calendar.MONTH],
		calendar[Calendar.YEAR],
		calendar[Calendar.WEEK_OF_YEAR],
		calendar[Calendar.DAY_OF_WEEK]
	)
}

fun String.parseIsoDate(): Date? {
	try {
		val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSSSSSSZZ")

		return Date(formatter.parseMillis(this))
	} catch (e: Exception) {
		Timber.e(e)
		// Reached on any failure of the strict pattern. If this pattern also fails, both errors
		// are logged and null is returned.
		val fallback = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZ", Locale.getDefault())
		return try {
			fallback.parse(this)
		} catch (e: Exception) {
			Timber.e(e)
			null
		}
	}
}

fun Date.formatFullDate(): String = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(this)
