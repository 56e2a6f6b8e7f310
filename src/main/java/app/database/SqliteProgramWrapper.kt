/*
 * Forwards each StatementBinder call to an SQLiteProgram, so binding code written against
 * StatementBinder can fill in Android statements and queries. The methods are final, so subclasses
 * cannot change the forwarding.
 */
package app.database

import android.database.sqlite.SQLiteProgram
import sqlite.StatementBinder

open class SqliteProgramWrapper(
    val program: SQLiteProgram,
) : StatementBinder {
    final override fun bindString(index: Int, value: String) {
        program.bindString(index, value)
    }

    final override fun bindLong(index: Int, value: Long) {
        program.bindLong(index, value)
    }

    final override fun close() {
        program.close()
    }

    final override fun bindBlob(index: Int, value: ByteArray) {
        program.bindBlob(index, value)
    }

    /**
     * The interface takes the value before the index, and the order is swapped here to suit
     * SQLiteProgram.
     */
    final override fun bindDouble(value: Double, index: Int) {
        program.bindDouble(index, value)
    }

    final override fun bindNull(index: Int) {
        program.bindNull(index)
    }
}
