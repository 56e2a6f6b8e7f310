package com.android.smiles

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.api.ApiResponseUtils
import backend.SmilesBackend
import com.android.smiles.helpers.Constants
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The application started as on a device, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Read through a getter because Robolectric builds a fresh application for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Test
    fun startCreatesChannelsAndRemindsOnlyUsersNotActivated() {
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }
        assertEquals(setOf("DEFAULT_NOTIFICATION_CHANNEL", "EARNING_NOTIFICATION_CHANNEL", "VALTATRO_NOTIFICATION_CHANNEL"), channels.toSet())
        val reminder = alarms.nextScheduledAlarm
        assertNotNull(reminder)
        // The alarm must fire exactly at the time App stored under this key; the -1 default only
        // shows up when nothing was stored.
        assertEquals(App.appComponent.sessionManager.preferences.getLong("key_login_notification_reminder_time", -1), reminder!!.triggerAtTime)

        App.appComponent.sessionManager.preferences.edit().putBoolean("user_activated", true).apply()
        // Once user_activated is true, scheduling again must leave no alarm pending.
        app.scheduleLoginReminder()
        assertNull(alarms.nextScheduledAlarm)
    }

    @Test
    fun foregroundWithTokenTakesTheLimitFromServerSettings() {
        backend.settings["payout_min_balance_limit"] = "7000"
        App.appComponent.sessionManager.preferences.edit().putString("token", "stored-token").apply()
        // The process lifecycle outlives each test's app: it goes to the background, then comes back.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Dropping to CREATED and then handling ON_START brings the process back to the
        // foreground, which is what triggers the settings load.
        process.currentState = Lifecycle.State.CREATED
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val deadline = System.currentTimeMillis() + 10_000
        // The load is asynchronous: the main looper is idled in 50 ms steps for up to 10 seconds
        // until the limit reads 7000, so a timeout fails the assert with the old value.
        while (Constants.defaultLimit != 7000 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals(7000, Constants.defaultLimit)
    }

    @Test
    fun apiErrorStatusIsMappedFromTheErrorBody() {
        // blockingFirst waits for the call's first emission; the test expects code 401 and message
        // Unauthorized to be taken from the error body.
        val response = App.appComponent.apiProvider.get().getUserInfoCall().blockingFirst()
        val mapped = ApiResponseUtils.parseResponse(response)
        assertEquals(401, mapped.status!!.code)
        assertEquals("Unauthorized", mapped.status!!.message)
    }

    companion object {
        lateinit var backend: SmilesBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = SmilesBackend().start()
            System.setProperty("smiles.base_url", backend.url)
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
