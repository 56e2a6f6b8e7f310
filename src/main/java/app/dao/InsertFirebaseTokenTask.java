/*
 * Callable that inserts one FirebaseTokenNew through the DAO's token insertion adapter inside a
 * transaction and returns Unit.
 */
package app.dao;

import kotlin.Unit;

import com.android.smiles.model.device.FirebaseTokenNew;

import java.util.concurrent.Callable;

public final class InsertFirebaseTokenTask implements Callable<Unit> {
    public final DeviceRequestDaoImpl database;
    public final FirebaseTokenNew token;

    @Override
    public Unit call() {
        this.database.getDatabase().beginTransaction();
        try {
            this.database.getFirebaseTokenInsertAdapter().insert(this.token);
            this.database.getDatabase().setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            return unit;
        } finally {
            // The insert commits only if setTransactionSuccessful ran; if the insert throws,
            // endTransaction rolls it back.
            this.database.getDatabase().endTransaction();
        }
    }

    public InsertFirebaseTokenTask(DeviceRequestDaoImpl database, FirebaseTokenNew token) {
        this.database = database;
        this.token = token;
    }
}
