/*
 * Callable that runs the DAO's shared enqueued-request delete-all statement inside one database
 * transaction and returns Unit, which fits runners that expect a Callable of Unit.
 */
package app.dao;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteAllFriendshipsTask implements Callable<Unit> {
    public final DeviceRequestDaoImpl database;

    @Override
    public Unit call() {
        SupportSQLiteStatement finalStatement = this.database.getEnqueuedRequestDeleteAllStatement().acquire();
        this.database.getDatabase().beginTransaction();
        try {
            finalStatement.executeUpdateDelete();
            this.database.getDatabase().setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            return unit;
        } finally {
            // endTransaction runs even if the delete throws, and then it rolls back because
            // setTransactionSuccessful was never reached. Releasing the statement afterwards hands
            // the shared instance back for the next acquire.
            this.database.getDatabase().endTransaction();
            this.database.getEnqueuedRequestDeleteAllStatement().release(finalStatement);
        }
    }

    public DeleteAllFriendshipsTask(DeviceRequestDaoImpl database) {
        this.database = database;
    }
}
