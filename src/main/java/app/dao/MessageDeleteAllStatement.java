package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes every Message row, with no filter.
 */
public final class MessageDeleteAllStatement extends SharedSQLiteStatement {

    public MessageDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM Message";
    }
}
