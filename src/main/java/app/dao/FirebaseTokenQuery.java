/*
 * Callable that runs a prebound RoomSQLiteQuery against the DAO's database and maps the first
 * result row to a FirebaseTokenNew built from the id, token and isRegistered columns. It returns
 * null when the query yields no rows. The query is released in the same call, so each instance
 * runs its query once.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.android.smiles.model.device.FirebaseTokenNew;


import java.util.concurrent.Callable;

public final class FirebaseTokenQuery implements Callable<FirebaseTokenNew> {
    public final DeviceRequestDaoImpl database;
    public final RoomSQLiteQuery statement;

    @Override
    public FirebaseTokenNew call() {
        RoomDatabase db = this.database.getDatabase();
        RoomSQLiteQuery query = this.statement;
        FirebaseTokenNew firebaseTokenNew = null;
        Cursor _cursor = DBUtil.query(db, query, false);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegistered");
            // Only the first row is mapped, and any further rows are ignored.
            if (_cursor.moveToFirst()) {
                String _tmpToken = null;
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                // A NULL token column stays null instead of being read as a string.
                if (!_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpToken = _cursor.getString(_cursorIndexOfToken);
                }
                // isRegistered is stored as an integer: any nonzero value becomes true and 0
                // becomes false.
                firebaseTokenNew = new FirebaseTokenNew(_tmpToken, _cursor.getInt(_cursorIndexOfIsRegistered) != 0, _tmpId);
            }
        } finally {
            _cursor.close();
            // Releasing returns the RoomSQLiteQuery to Room's pool, so it must not be used after
            // this point.
            query.release();
        }
        return firebaseTokenNew;
    }

    public FirebaseTokenQuery(DeviceRequestDaoImpl database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }
}
