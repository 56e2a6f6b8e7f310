package app.di

/**
 * Told when the whole app comes to the foreground or goes to the background.
 */
interface LifecycleCallback {
    fun onAppInForeground()
    fun onAppInBackground()
}
