package app.dispatch

object DbPathHelper {

    @JvmField
    val TAG: String = androidx.work.l_2.f("WrkDbPathHelper")

    @JvmField
    val SUFFIXES = arrayOf("-journal", "-shm", "-wal")
}
