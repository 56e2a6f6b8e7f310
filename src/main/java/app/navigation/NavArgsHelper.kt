package app.navigation

import android.os.Bundle

/** Reading navigation arguments from a bundle. */
object NavArgsHelper {
    /** Whether the bundle holds key; sets the bundle's class loader to argsClass's first. */
    @JvmStatic
    fun hasKey(bundle: Bundle, bundleName: String, argsClass: Class<*>, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
