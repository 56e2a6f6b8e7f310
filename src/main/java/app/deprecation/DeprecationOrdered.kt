package app.deprecation

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue

abstract class DeprecationOrdered : Comparable<DeprecationOrdered> {
    abstract fun prepareCompare()

    abstract fun resolveTie()

    override fun compareTo(other: DeprecationOrdered): Int {
        // Both sides are prepared before any level comparison. resolveTie runs only when the
        // levels compare equal.
        prepareCompare()

        other.prepareCompare()
        // Both sides always compare at the ERROR level, so the tie-breaker decides.
        val result = DeprecationLevelValue.ERROR.compareTo(DeprecationLevelValue.ERROR)

        if (result != 0)
            return result

        resolveTie()

        return result
    }
}
