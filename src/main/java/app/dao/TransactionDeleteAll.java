/*
 * Holds the reusable statement that deletes every TransactionDTO row, run by
 * TransactionDaoImpl.deleteAll.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TransactionDeleteAll extends SharedSQLiteStatement {
    public TransactionDeleteAll(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM TransactionDTO";
    }
}
