/*
 * Builds framework SQLite open helpers from a fresh configuration that keeps the caller's name and
 * callback but uses this factory's context and sets both trailing flags to true.
 */
package app.dispatch

import android.content.Context
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.sqlite.db.SupportSQLiteOpenHelper as DbOpenHelper

class FrameworkDbFactory(val context: Context) : DbOpenHelper.Factory {

    override fun create(configuration: DbOpenHelper.Configuration): DbOpenHelper {
        val name = configuration.name
        val callback = configuration.callback
        // A null or empty name fails fast, because a database kept in the no-backup directory
        // needs a file name.
        if (name == null || name.isEmpty()) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        // The two true arguments are the useNoBackupDirectory and allowDataLossOnRecovery flags of
        // the configuration.
        return FrameworkSQLiteOpenHelperFactory().create(DbOpenHelper.Configuration(context, name, callback, true, true))
    }
}
