package sqlite

import java.io.Closeable

/**
 * Binds arguments to a compiled statement by 1-based index.
 */
interface StatementBinder : Closeable {
    fun bindString(index: Int, value: String)
    fun bindLong(index: Int, value: Long)
    fun bindBlob(index: Int, value: ByteArray)
    fun bindDouble(value: Double, index: Int)
    fun bindNull(index: Int)
}
