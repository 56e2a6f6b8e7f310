package storage

import android.content.SharedPreferences

/** The app's stored preferences, injected into MainActivity. */
class AppStorage(val preferences: SharedPreferences)
