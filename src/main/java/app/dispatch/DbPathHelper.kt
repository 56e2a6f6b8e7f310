/*
 * Holds a prefixed log tag and the SQLite journal, shm and WAL file suffixes.
 */
package app.dispatch

object DbPathHelper {

    @JvmField
    val TAG: String = androidx.work.Logger.tagWithPrefix("WrkDbPathHelper")

    @JvmField
    val SUFFIXES = arrayOf("-journal", "-shm", "-wal")
}
