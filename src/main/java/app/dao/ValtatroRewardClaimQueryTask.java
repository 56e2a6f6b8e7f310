/*
 * Builds a ValtatroRewardClaimDb from a prepared query, reading columns by name. Three text
 * columns are parsed into linked lists through the DAO's converter, while stepData stays as raw
 * text. The cursor is closed at the end of every call, so each repeated call starts from a fresh
 * cursor.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import sensordata.AccelerometerSample;
import tracking.LocationPoint;
import com.android.smiles.core.database.entity.ValtatroRewardClaimDb;

import java.util.LinkedList;
import java.util.concurrent.Callable;

/**
 * Maps at most one ValtatroRewardClaimDb from the statement. The statement is released only in
 * finalize, so call() can run repeatedly.
 */
public final class ValtatroRewardClaimQueryTask implements Callable<ValtatroRewardClaimDb> {
    public final RoomSQLiteQuery statement;
    public final ValtatroRewardClaimDaoImpl dao;


    public ValtatroRewardClaimQueryTask(ValtatroRewardClaimDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public ValtatroRewardClaimDb call() {
        // Takes the database from the DAO's getter rather than from a field.
        Cursor _cursor = DBUtil.query(dao.getDatabase(), statement, false);
        try {
            // Column names are resolved on every call and throw if any is missing, even when the
            // query returns no row.
            int _cursorIndexOfRewardId = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardId");
            int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "locations");
            int _cursorIndexOfStepData = CursorUtil.getColumnIndexOrThrow(_cursor, "stepData");
            int _cursorIndexOfAccelerometerData = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerometerData");
            int _cursorIndexOfMData = CursorUtil.getColumnIndexOrThrow(_cursor, "mData");
            // Stays null when the query yields no row, so callers see null rather than an
            // exception for an unknown reward id.
            ValtatroRewardClaimDb _result = null;
            // Only the first row is read; any further rows the query yields are ignored.
            if (_cursor.moveToFirst()) {
                long _tmpRewardId;
                _tmpRewardId = _cursor.getLong(_cursorIndexOfRewardId);
                String _tmp;
                if (_cursor.isNull(_cursorIndexOfLocations)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfLocations);
                }
                LinkedList<LocationPoint> _tmpLocations;
                // A NULL locations column reaches the converter as null; the converter decides
                // what that produces.
                _tmpLocations = dao.getConverter().parseLocations(_tmp);
                String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfStepData)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfStepData);
                }
                String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAccelerometerData)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfAccelerometerData);
                }
                LinkedList<AccelerometerSample> _tmpAccelerometerData;
                _tmpAccelerometerData = dao.getConverter().parseAccelerometerData(_tmp_2);
                String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfMData)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfMData);
                }
                LinkedList<Double> _tmpMData;
                _tmpMData = dao.getConverter().parseDoubles(_tmp_3);
                // stepData (_tmp_1) goes to the constructor as the raw string, unlike the three
                // converted columns; the argument order must match the constructor.
                _result = new ValtatroRewardClaimDb(_tmpRewardId, _tmpLocations, _tmp_1, _tmpAccelerometerData, _tmpMData);
            }
            return _result;
        } finally {
            // Closing only the cursor keeps the statement open for later calls.
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Runs at garbage collection, so the statement stays held for as long as anything
        // references this task.
        statement.release();
    }
}
