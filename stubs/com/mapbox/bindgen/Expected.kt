// Stand-in for Mapbox bindgen's internal Expected type (Mapbox isn't served), so the R8-merged
// callback code that implements Expected.Action compiles. It holds nothing and does nothing else.
package com.mapbox.bindgen

class Expected<E, V> {
    /** A callback run with an Expected's value or error. */
    fun interface Action<T> {
        fun run(value: T)
    }
}
