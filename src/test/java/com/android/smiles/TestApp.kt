package com.android.smiles

import androidx.startup.InitializationProvider
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowAlarmManager

/**
 * The application under Robolectric, which doesn't start the manifest's content providers: they
 * start here, before App.onCreate, as they do on a device (Firebase, the process lifecycle, WorkManager).
 */
class TestApp : App() {
    override fun onCreate() {
        // A device's process has a default handler (which ends the process) for Crashlytics to
        // hand on to; here an uncaught exception fails the test instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
        // The device lets the app set exact alarms (the login reminder).
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        super.onCreate()
    }
}
