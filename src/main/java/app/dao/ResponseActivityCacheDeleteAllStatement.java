/*
 * Shared, reusable statement that empties the ResponseActivityCache table when
 * ResponseActivityCacheDaoImpl.deleteAll runs it inside a transaction.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResponseActivityCacheDeleteAllStatement extends SharedSQLiteStatement {

    public ResponseActivityCacheDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ResponseActivityCache";
    }
}
