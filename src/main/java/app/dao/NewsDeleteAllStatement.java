/*
 * Shared, reusable statement that removes every row from the News table for NewsDaoImpl.deleteAll.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NewsDeleteAllStatement extends SharedSQLiteStatement {

    public NewsDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM News";
    }
}
