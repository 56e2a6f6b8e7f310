/*
 * Cursor factory that binds a QueryBlock's arguments to each compiled SQLiteQuery, then wraps that
 * query in a plain SQLiteCursor.
 */
package app.database

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import sqlite.QueryBlock

class QueryCursorFactory(
    val query: QueryBlock,
) : SQLiteDatabase.CursorFactory {
    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?,
    ): Cursor? {
        // Binding comes before the cursor is built so that it runs with arguments in place. A null
        // query throws here.
        this.query.bind(SqliteProgramWrapper(query!!))
        return SQLiteCursor(masterQuery, editTable, query)
    }
}
