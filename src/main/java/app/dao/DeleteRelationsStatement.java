/*
 * Shared Room statement that removes every row of the FriendshipDetailsRelation table when
 * FriendshipDao_Impl executes it.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteRelationsStatement extends SharedSQLiteStatement {
    public DeleteRelationsStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM FriendshipDetailsRelation";
    }
}
