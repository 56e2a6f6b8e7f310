/*
 * Checks the two reminders without opening a screen. The alarm scheduled when App starts carries a
 * PendingIntent; sending it by hand runs the receiver, which posts the login reminder and records
 * it in the preferences. ReminderWorker is built and run directly, and its notification is read by
 * the worker's own id. Both notifications are read back from the shadow NotificationManager.
 */
package com.android.smiles.broadcast

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.testing.TestWorkerBuilder
import com.android.smiles.App
import com.android.smiles.activity.MainActivity
import com.android.smiles.worker.ReminderWorker
import com.smilesbitcoin.smiles.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** Job 4: the login reminder alarm that App sets fires its receiver; job 57: the daily reminder worker. */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    /**
     * A getter that returns the test application, whose startup has already set the alarm.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun loginReminderAlarmPostsNotificationThatOpensMain() {
        // Takes the next alarm scheduled during App startup; !! fails the test if none was set.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        // Sending the operation delivers its broadcast; idling the main looper lets the receiver
        // run and post.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        // Looked up by the fixed id under which the receiver posts the notification.
        val posted = notifications.getNotification(37588)
        assertEquals(app.getString(R.string.login_signup_reminder_notification_title), shadowOf(posted).contentTitle)
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
        // The flag shows that the receiver recorded that the user has now been notified.
        assertTrue(App.appComponent.sessionManager.preferences.getBoolean("key_user_notified_login_signup_reminder", false))
    }

    @Test
    fun dailyReminderWorkerPostsNotification() {
        // TestWorkerBuilder creates the worker with the given executor, and doWork is called
        // synchronously on the test thread.
        val worker = TestWorkerBuilder.from(app, ReminderWorker::class.java, Executors.newSingleThreadExecutor()).build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertEquals(app.getString(R.string.daily_reminder_notification_title), shadowOf(notifications.getNotification(ReminderWorker.NOTIFICATION_ID)).contentTitle)
    }
}
