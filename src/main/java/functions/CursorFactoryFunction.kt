package functions

import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

/**
 * Builds a cursor from what SQLiteDatabase.CursorFactory.newCursor receives.
 */
typealias CursorFactoryFunction = (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> Any?
