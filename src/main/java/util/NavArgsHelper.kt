package util

import android.os.Bundle

object NavArgsHelper {
    /**
     * Safe-args' presence check: sets the args class's loader on the bundle so its values can be
     * unparcelled, then tells whether [key] is there. [name] is the checked parameter's name.
     */
    @JvmStatic
    fun isPresent(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
