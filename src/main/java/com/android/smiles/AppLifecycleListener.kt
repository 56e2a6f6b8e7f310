/*
 * Forwards process lifecycle events to the LifecycleCallback: start becomes onAppInForeground and
 * stop becomes onAppInBackground, while create, resume, pause and destroy are ignored. App
 * registers it on ProcessLifecycleOwner, so start and stop describe visibility of the whole app.
 */
package com.android.smiles

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.di.LifecycleCallback

class AppLifecycleListener(private val callback: LifecycleCallback) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        // Do nothing
    }

    override fun onStart(owner: LifecycleOwner) {
        callback.onAppInForeground()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Do nothing
    }

    override fun onPause(owner: LifecycleOwner) {
        // Do nothing
    }

    override fun onStop(owner: LifecycleOwner) {
        callback.onAppInBackground()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Do nothing
    }
}
