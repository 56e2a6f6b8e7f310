package app.random

/**
 * One java.util.Random per thread, made on the thread's first get.
 */
class RandomStorage : ThreadLocal<java.util.Random>() {
    override fun initialValue(): java.util.Random = java.util.Random()
}
