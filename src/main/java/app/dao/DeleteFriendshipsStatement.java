/*
 * Shared Room statement that removes every row of the Friendship table each time it is executed.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteFriendshipsStatement extends SharedSQLiteStatement {
    public DeleteFriendshipsStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Friendship";
    }
}
