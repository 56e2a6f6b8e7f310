package com.android.smiles.broadcast

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.android.smiles.App
import app.di.AppComponent
import app.ads2.SessionManager

/**
 * [BroadcastReceiver] that schedules the login/sign-up reminder alarm again after the device booted.
 */
class BootCompletedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // End function if context is null.
        context ?: return

        val appComponent: AppComponent = App.appComponent
        val sessionManager: SessionManager = appComponent.sessionManager

        // Holds the device's API level.
        val targetSdkVersion: Int = android.os.Build.VERSION.SDK_INT
        val applicationContext: Context = context.applicationContext

        // FLAG_NO_CREATE makes the call return null when no matching PendingIntent exists, so it
        // works as a check for a pending alarm. From Android 12 a mutability flag is required.
        val flag: Int = if (targetSdkVersion >= android.os.Build.VERSION_CODES.S) {
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_NO_CREATE
        }

        // If an alarm is already active, we don't need to do anything else.
        if (SessionManager.createLoginReminderIntent(flag, applicationContext) != null) {
            return
        }

        // Same value as Context.ALARM_SERVICE.
        val alarmService = "alarm"
        val userNotified: Boolean =
            sessionManager.preferences.getBoolean(
                "key_user_notified_login_signup_reminder",
                false
            )
        // A time of -1 means no reminder time was stored.
        if (!userNotified && sessionManager.loginReminderTime != -1L) {
            // The user wasn't notified yet and a trigger time is set.

            val flag2: Int =
                if (targetSdkVersion >= android.os.Build.VERSION_CODES.S) { // 31
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            val pendingIntent: PendingIntent? =
                SessionManager.createLoginReminderIntent(flag2, context)

            val alarmManager: AlarmManager? =
                context.getSystemService(alarmService) as? AlarmManager

            // Exact alarms can't be scheduled without the permission on Android 12 or over.
            if (targetSdkVersion >= android.os.Build.VERSION_CODES.S &&
                alarmManager?.canScheduleExactAlarms() == false
            ) {
                // Without exact alarm permission nothing is scheduled or sent, even when the
                // trigger time has already passed.
                return
            }
            val triggerTime: Long = sessionManager.loginReminderTime

            if (triggerTime <= System.currentTimeMillis()) {
                // Trigger time passed, so the alarm would not fire anymore.
                // Deliver the reminder right away.
                context.sendBroadcast(
                    Intent(
                        context,
                        LoginOrSignupReminderBroadcastReceiver::class.java
                    )
                )
            } else if (targetSdkVersion >= 23) {
                // Android 6 or over
                alarmManager?.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerTime,
                    pendingIntent,
                )
            } else {
                // setExactAndAllowWhileIdle exists only from API 23, so older devices use
                // setExact.
                alarmManager?.setExact(
                    AlarmManager.RTC_WAKEUP,
                    triggerTime,
                    pendingIntent
                )
            }
        } // End if: user wasn't notified.
    }
}
