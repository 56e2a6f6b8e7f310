/*
 * Posts one reminder notification each time WorkManager runs it. It returns success in every case,
 * so a run is never retried, and it exits without posting when the user has turned notifications
 * off.
 */
package com.android.smiles.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.android.smiles.activity.MainActivity
import com.smilesbitcoin.smiles.R

/**
 * Daily reminder that MainActivity.onStart enqueues with a 24 h delay: a notification on the default
 * channel that opens MainActivity. A fixed id makes a newer reminder replace an older one.
 */
class ReminderWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        // Notifications being off counts as done rather than as a failure, so WorkManager does not
        // schedule a retry.
        if (!notificationManager.areNotificationsEnabled()) return Result.success()

        val intent = Intent(applicationContext, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_IMMUTABLE exists from API 23 on, and older versions get no flags.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        val pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent, flags)

        // On Android 8 and later, the notification is shown only if a channel with this id exists.
        val notification = NotificationCompat.Builder(applicationContext, "DEFAULT_NOTIFICATION_CHANNEL")
            .setSmallIcon(R.drawable.ic_notification_s)
            .setContentTitle(applicationContext.getString(R.string.daily_reminder_notification_title))
            .setContentText(applicationContext.getString(R.string.daily_reminder_notification_body))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        notificationManager.notify(NOTIFICATION_ID, notification)
        return Result.success()
    }

    companion object {
        /**
         * A fixed id means each new notify call replaces the reminder still showing instead of
         * adding another one.
         */
        const val NOTIFICATION_ID = 37589
    }
}
