/*
 * Turns incoming Firebase Cloud Messaging messages into a system notification that opens
 * MainActivity, and passes refreshed registration tokens to the device data repository. onCreate
 * takes the repository and session manager from the app component, and onNewToken relies on both
 * having been set there first. For each message, the push_type data field picks the channel and,
 * for earning types, a bundled sound. The message's notification title and body become the
 * notification text.
 */
package com.android.smiles.service

import android.app.PendingIntent
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.android.smiles.App
import com.android.smiles.activity.MainActivity
import com.android.smiles.repository.DeviceDataRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.smilesbitcoin.smiles.R
import app.ads2.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FirebaseNotificationsService : FirebaseMessagingService() {

    private lateinit var deviceDataRepository: DeviceDataRepository
    private lateinit var appHelper: SessionManager

    /**
     * A data-only message has no notification part, so the title and body are null and a
     * notification without text is still posted.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notificationBody = remoteMessage.notification?.body
        val notificationTitle = remoteMessage.notification?.title
        val pushType: String? = remoteMessage.data["push_type"]

        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // FLAG_IMMUTABLE exists only from API 23, so older versions get no flags. Because the
        // request code and intent are the same each time, the same PendingIntent is reused for
        // every message.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        }
        else {
            PendingIntent.getActivity(this, 0, intent, 0)
        }
        // For example, push_type "shopping_rewards" selects the earning channel. A missing or
        // unknown type falls back to the default channel.
        val channelId = when (pushType) {
            "sats_received", "shopping_rewards" -> {
                "EARNING_NOTIFICATION_CHANNEL"
            }
            else -> {
                "DEFAULT_NOTIFICATION_CHANNEL"
            }
        }

        val notificationManager = NotificationManagerCompat.from(this)
        // From Android 13 on, the message is dropped when the user has turned notifications off.
        // On older versions notify is called regardless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !notificationManager.areNotificationsEnabled()) {
            return
        }
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification_s)
            .setContentTitle(notificationTitle)
            .setContentText(notificationBody)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        when (pushType) {
            "sats_received", "shopping_rewards" -> {
                // On API 26 and above, the channel's own sound settings take precedence over this
                // builder sound.
                notificationBuilder.setSound(
                    Uri.parse("android.resource://$packageName/${R.raw.full_claim}"),
                    AudioManager.STREAM_NOTIFICATION
                )
            }
        }
        // The fixed id means each new message replaces the notification still shown instead of
        // stacking beside it.
        notificationManager.notify(37587, notificationBuilder.build())
    }

    override fun onCreate() {
        super.onCreate()
        deviceDataRepository = App.appComponent.deviceDataRepository.get()
        appHelper = App.appComponent.sessionManager
    }

    override fun onNewToken(token: String) {
        // A new scope is created per call and is never cancelled with the service. The flag is
        // true only when the session is activated and the build fingerprint does not contain
        // "generic".
        CoroutineScope(Dispatchers.IO).launch {
            deviceDataRepository.saveFirebaseTokenNew(token, appHelper.isActivated && !Build.FINGERPRINT.contains("generic"))
        }
    }
}
