/*
 * Sets up process-wide state when the application starts. It builds the AppComponent and keeps it,
 * the base URL and the application context in companion fields that other classes read through
 * AppHolder. onCreate then starts the analytics and ad SDKs, applies the stored theme, requests
 * the FCM token, and registers an observer that refreshes server settings whenever the app comes
 * to the foreground. It also starts a balance fetch, creates the notification channels, and
 * finally calls scheduleLoginReminder. Reading the lateinit fields before onCreate assigns them
 * throws UninitializedPropertyAccessException.
 */
package com.android.smiles

import analytics.Analytics
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads2.SessionManager
import app.ads2.toNightMode
import app.di.AppComponent
import app.di.LifecycleCallback
import com.android.smiles.core.DataSource
import com.android.smiles.helpers.Constants
import com.android.smiles.model.ThemeMode
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.smilesbitcoin.smiles.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mi.w_2
import modules.DataModule

open class App : Application() {

    /**
     * Gives other classes read access to the companion fields, including the private baseUrl and
     * appContext.
     */
    object AppHolder {

        fun getAppComponent(): AppComponent {
            return appComponent
        }

        fun getBaseUrl(): String {
            return baseUrl
        }

        fun getAppContext(): Context {
            return appContext
        }
    }

    companion object {
        lateinit var appComponent: AppComponent
        private lateinit var baseUrl: String
        private lateinit var appContext: Context

    }

    /**
     * Sets a one-shot exact alarm three days ahead that reminds the user to log in or sign up. It
     * schedules nothing when the session is activated, when exact alarms are not allowed, when a
     * reminder is already pending, or when the user was already notified.
     */
    fun scheduleLoginReminder() {
        val sessionManager = (AppHolder.getAppComponent() as AppComponent).sessionManager

        // Only looks up an already scheduled reminder, never creates one
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_NO_CREATE
        }

        // FLAG_NO_CREATE is passed through, so a null result is taken to mean that no reminder is
        // pending.
        val existing = SessionManager.createLoginReminderIntent(
            flags,
            this
        )

        val alarmMgr = getSystemService(Context.ALARM_SERVICE) as? AlarmManager

        // An activated session needs no reminder, so any pending one is cancelled and the method
        // stops here.
        if (sessionManager.isActivated) {
            if (existing != null) {
                alarmMgr?.cancel(existing)
            }
            return
        }

        // If alarmMgr is null the comparison gives null rather than false, so the code goes on and
        // the later safe calls do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmMgr?.canScheduleExactAlarms() == false) {
                return
            }
        }

        // Returning here keeps the trigger time of the reminder that is already pending, instead
        // of pushing it further back.
        if (existing != null) return
        if (sessionManager.preferences
                .getBoolean("key_user_notified_login_signup_reminder", false)
        ) return

        // From API 31 a PendingIntent must declare its mutability, which is why FLAG_MUTABLE is
        // added on S and above.
        val alertIntent = SessionManager.createLoginReminderIntent(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            },
            this
        )

        // INTERVAL_DAY is 86,400,000 ms, so the alarm fires 259,200,000 ms (72 hours) after now.
        val triggerMillis = System.currentTimeMillis() + AlarmManager.INTERVAL_DAY * 3

        // The trigger time is stored before the alarm is set. apply() writes it to disk
        // asynchronously.
        sessionManager.preferences
            .edit()
            .putLong("key_login_notification_reminder_time", triggerMillis)
            .apply()

        // setExactAndAllowWhileIdle exists from API 23 and can fire during Doze; older versions
        // fall back to setExact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmMgr?.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerMillis,
                alertIntent
            )
        } else {
            alarmMgr?.setExact(
                AlarmManager.RTC_WAKEUP,
                triggerMillis,
                alertIntent
            )
        }
    }


    override fun onCreate() {
        super.onCreate()
        // Must be set before AppComponent is built, since the provider wraps this value. The
        // smiles.base_url setting points the app at another server, e.g. the backend stand-in.
        baseUrl = System.getProperty("smiles.base_url", "https://api.example/")

        appContext = applicationContext

        // baseUrl and appContext are assigned before the component is built, and every later step
        // reads sessionManager or the repositories from this component.
        appComponent = AppComponent(
            baseUrlProvider = TextValue(baseUrl),
            dataModule = DataModule(1),
            networkModule = w_2()
        )

        Analytics.getInstance().initWithContext()

        // The result is an int code stored as a string; 0 is ConnectionResult.SUCCESS.
        val googlePlayServicesAvailable =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        Analytics.getInstance().core.setCustomKey(
            "is Google Play Services available",
            googlePlayServicesAvailable.toString()
        )

        MobileAds.initialize(this)

        AudienceNetworkAds.initialize(this)

        (AppHolder.getAppComponent() as AppComponent).sessionManager.userId?.let { userId ->
            Analytics.getInstance().setUserId(userId.toString())
            // Both analytics clients get the same id. Nothing is set when no user id is stored.
            FirebaseAnalytics.getInstance(this).setUserId(userId.toString())
        }

        val sharedPreferences =
            (AppHolder.getAppComponent() as AppComponent).sessionManager.preferences
        // The theme is stored under dark_mode as a ThemeMode constant name, and the default is
        // AUTO. valueOf needs an exact match with a constant name.
        val currentThemeMode = sharedPreferences.getString("dark_mode", ThemeMode.AUTO.toString())

        AppCompatDelegate.setDefaultNightMode(ThemeMode.valueOf(currentThemeMode!!).toNightMode())

        Analytics.getInstance().initWithContext()

        // The token arrives asynchronously, and FcmTokenListener stores it.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener())

        // The process lifecycle reports start when the first activity becomes visible and stop
        // when the last one is hidden, so this callback runs once per return to the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            AppLifecycleListener(
                object : LifecycleCallback {
                    override fun onAppInForeground() {
                        val api = (AppHolder.getAppComponent() as AppComponent).smilesApi.get()
                        val sharedPrefs =
                            (AppHolder.getAppComponent() as AppComponent).sessionManager.preferences

                        // Settings are fetched only when a token is stored.
                        if (!sharedPrefs.contains("token")) return

                        // The request runs on IO, and the results are written to Constants on
                        // Main. If the response, data or config is null, defaultLimit falls back
                        // to 100.
                        GlobalScope.launch {
                            val settingsResponse = withContext(Dispatchers.IO) {
                                api.getSettings()
                            }
                            withContext(Dispatchers.Main) {
                                Constants.defaultLimit =
                                    settingsResponse?.data?.config?.payoutMinBalanceLimit ?: 100
                                Constants.settings = settingsResponse?.data
                            }
                        }
                    }

                    override fun onAppInBackground() {
                    }
                }
            )
        )

        // Collects the API-sourced balance flow with no action, which only drives the repository's
        // fetch. The scope is not tied to any lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            (AppHolder.getAppComponent() as AppComponent).userBalanceRepository.get()
                .invoke(DataSource.API).collect()
        }

        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.default_notification_channel_name)
            val description = getString(R.string.default_notification_channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channelDefault =
                NotificationChannel("DEFAULT_NOTIFICATION_CHANNEL", name, importance)
            channelDefault.description = description

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channelDefault)

            val channelEarning = NotificationChannel(
                "EARNING_NOTIFICATION_CHANNEL",
                getString(R.string.earning_notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channelEarning.description =
                getString(R.string.earning_notification_channel_description)
            val audioUri =
                Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.coin)

            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            // A channel's sound can be set only before the channel is created. Creating the same
            // channel id again updates only its name and description, so a later sound change
            // needs a new id.
            channelEarning.setSound(audioUri, audioAttributes)
            notificationManager.createNotificationChannel(channelEarning)

            val channelValtatro = NotificationChannel(
                "VALTATRO_NOTIFICATION_CHANNEL",
                "Valtatro channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channelValtatro.description = "Valtatro channel"

            notificationManager.createNotificationChannel(channelValtatro)
        }

        // Called last, once the component it reads is built.
        scheduleLoginReminder()
    }

}
