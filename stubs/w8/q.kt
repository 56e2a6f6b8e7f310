// Stand-in for DataTransport's event store internals (shrunk w8.q: its row-mapping function and
// metadata pair are package-private in the library), so the R8-merged callback that maps cursor
// rows compiles. Nothing in the app hands such a function to a store.
package w8

class q {
    /** Maps a value read from the store (a cursor) to a result. */
    interface a_2 {
        fun apply(value: Any?): Any?
    }

    /** One metadata entry of an event: its key and value. */
    data class b_2(val key: String?, val value: String?)
}
