/*
 * Adapts a CursorFactoryFunction to SQLiteDatabase.CursorFactory by passing each call's four
 * arguments straight to the function.
 */
package app.database

import functions.CursorFactoryFunction
import android.database.Cursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

class FunctionCursorFactory(
    val function: CursorFactoryFunction,
) : SQLiteDatabase.CursorFactory {
    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?,
    ): Cursor? {
        // The cast throws ClassCastException when the function returns a non-null value that is
        // not a Cursor.
        return function.invoke(db, masterQuery, editTable, query) as Cursor?
    }
}
