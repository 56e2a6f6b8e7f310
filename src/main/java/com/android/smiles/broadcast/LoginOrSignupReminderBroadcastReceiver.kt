/*
 * Posts the login or sign-up reminder notification, which opens MainActivity when tapped. It then
 * records in the session preferences that the user was notified. BootCompletedReceiver reads that
 * same preference key and schedules no new alarm once it is true.
 */
package com.android.smiles.broadcast

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.android.smiles.App
import com.android.smiles.activity.MainActivity
import com.smilesbitcoin.smiles.R
import app.di.AppComponent

class LoginOrSignupReminderBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return

        // The id is fixed, so a repeated reminder replaces the earlier notification instead of
        // adding a second one.
        val notificationId: Int = 37588
        val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

        val sdkVersion: Int = android.os.Build.VERSION.SDK_INT

        // Only Android 13 and over is checked; on older versions the notification is always
        // posted.
        if (sdkVersion >= android.os.Build.VERSION_CODES.TIRAMISU) { // 33
            // Nothing to show if notifications are disabled.
            if (!notificationManager.areNotificationsEnabled()) return
        }

        // Get notification text and add other notification data.
        val notificationTitle: String =
            context.getString(R.string.login_signup_reminder_notification_title)
        val notificationText: String =
            context.getString(R.string.login_signup_reminder_notification_body)

        val startDefaultActivityIntent = Intent(context, MainActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // FLAG_IMMUTABLE is set from Android 6 on; older versions get no flags.
        val defaultActivityPendingIntent: PendingIntent =
            if (sdkVersion >= android.os.Build.VERSION_CODES.M) {
                PendingIntent.getActivity(
                    context,
                    0,
                    startDefaultActivityIntent,
                    PendingIntent.FLAG_IMMUTABLE,
                )
            } else {
                PendingIntent.getActivity(
                    context,
                    0,
                    startDefaultActivityIntent,
                    0
                )
            }

        // On Android 8 and over, the notification appears only if a channel with this id is
        // registered. Auto-cancel dismisses it on tap.
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(
                context,
                "DEFAULT_NOTIFICATION_CHANNEL"
            ).setSmallIcon(R.drawable.ic_notification_s)
                .setContentTitle(notificationTitle)
                .setContentText(notificationText)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(defaultActivityPendingIntent)
                .setAutoCancel(true)
        notificationManager.notify(notificationId, builder.build())

        // Record the fact the user is notified.
        val appComponent: AppComponent = App.appComponent

        // apply() writes asynchronously. The flag is set only after notify, so a receiver that
        // returns early leaves it false.
        appComponent.sessionManager
            .preferences.edit()
            .putBoolean("key_user_notified_login_signup_reminder", true)
            .apply()
    }
}
