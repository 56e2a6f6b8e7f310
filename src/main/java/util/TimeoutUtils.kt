package util

import java.util.concurrent.TimeUnit

object TimeoutUtils {
    /** A timeout in milliseconds, as OkHttp keeps it; it must fit an Int. */
    fun toMillis(timeout: Long, unit: TimeUnit): Int {
        val millis = unit.toMillis(timeout)
        require(millis <= Int.MAX_VALUE) { "Timeout too large." }
        return millis.toInt()
    }
}
