// Stand-in for Firebase Messaging's topics subscriber (shrunk bc.d0_2, package-private in the
// library), so the R8-merged success listener that starts its sync compiles: a queue of pending
// topic operations, a syncing flag, and the sync that drains the queue.
package bc

class d0_2 {
    /** Pending topic operations. */
    @JvmField val h = Store()

    /** True while a sync runs. */
    @JvmField var g = false

    /** Starts a sync after [delay] ms (run at once here): drains the pending operations. */
    fun h(delay: Long) {
        synchronized(this) { g = true }
        while (h.a() != null) h.remove()
        synchronized(this) { g = false }
    }

    class Store {
        private val operations = ArrayDeque<String>()
        /** The next pending operation, or null when none is left. */
        fun a(): String? = operations.firstOrNull()
        fun remove() = operations.removeFirst()
    }
}
