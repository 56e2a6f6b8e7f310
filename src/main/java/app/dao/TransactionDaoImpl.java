/*
 * Stores, clears and reads TransactionDTO rows through Room with the same pattern as the affiliate
 * campaign DAO. Writes run inside an explicit transaction on Room's transaction dispatcher,
 * through an insertion adapter and a shared DELETE statement built once in the constructor. Reads
 * use a pooled query plus a cancellation signal and release both resources in a finally block.
 * Besides listing every row, the DAO can fetch the newest timestamp in the table, which comes back
 * as null when the table has no rows.
 */
package app.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.android.smiles.model.response.TransactionDTO;


import java.util.ArrayList;
import java.util.List;

public final class TransactionDaoImpl implements TransactionDao {
    public final RoomDatabase database;
    /**
     * Shares this DAO's database, so the rows it writes join the transaction opened in insertAll.
     */
    public final TransactionInsertAdapter insertAdapter;
    /**
     * One shared DELETE statement, acquired and released on each deleteAll call.
     */
    public final TransactionDeleteAll deleteAllStatement;

    public TransactionDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new TransactionInsertAdapter(__db);
        this.deleteAllStatement = new TransactionDeleteAll(__db);
    }

    @Override
    public final Object insertAll(final List<TransactionDTO> transactions,
                                  Continuation<? super Unit> $completion) {
        // true routes the block through Room's transaction dispatcher for this database.
        return CoroutinesRoom.execute(database, true, () -> {
                    database.beginTransaction();
                    try {
                        // An exception from any row skips setTransactionSuccessful, so
                        // endTransaction rolls back the whole list; an empty list commits with no
                        // change.
                        insertAdapter.insert(transactions);
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                },
                $completion);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, () -> {
                    // Acquired before the transaction and released in finally after it ends, so
                    // the statement is handed back even if the delete fails.
                    SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                        deleteAllStatement.release(_stmt);
                    }
                },
                $completion);
    }

    @Override
    public final Object getAllTransactions(Continuation<? super List<TransactionDTO>> $completion) {
        final String _sql = "SELECT * FROM TransactionDTO";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Lets Room cancel the running query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, () -> {
                    final Cursor _cursor = DBUtil.query(database, _statement, false);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                        final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
                        // The column is named ispaid in lowercase; this lookup by name is what
                        // ties it to the isPaid value.
                        final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ispaid");
                        final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                        final int _cursorIndexOfTtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ttype");
                        // Presized to the row count; no rows gives an empty list.
                        final List<TransactionDTO> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final TransactionDTO _item;
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final int _tmpAmount;
                            // id, amount and timestamp are read as primitives with no null check,
                            // so the DTO receives numbers for all three.
                            _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
                            final String _tmpDirection;
                            if (_cursor.isNull(_cursorIndexOfDirection)) {
                                _tmpDirection = null;
                            } else {
                                _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
                            }
                            final boolean _tmpIsPaid;
                            final int _tmp;
                            // ispaid maps to a primitive boolean: 0 reads as false and any other
                            // integer, such as 1 or 5, as true.
                            _tmp = _cursor.getInt(_cursorIndexOfIsPaid);
                            _tmpIsPaid = _tmp != 0;
                            final String _tmpLabel;
                            if (_cursor.isNull(_cursorIndexOfLabel)) {
                                _tmpLabel = null;
                            } else {
                                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                            }
                            final long _tmpTimestamp;
                            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                            final String _tmpTtype;
                            if (_cursor.isNull(_cursorIndexOfTtype)) {
                                _tmpTtype = null;
                            } else {
                                _tmpTtype = _cursor.getString(_cursorIndexOfTtype);
                            }
                            // Order must match TransactionDTO's constructor; direction, label and
                            // ttype are all Strings, so swapping two of them would compile and mix
                            // up fields.
                            _item = new TransactionDTO(_tmpId, _tmpAmount, _tmpDirection, _tmpIsPaid,
                                    _tmpLabel, _tmpTimestamp, _tmpTtype);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                },
                $completion);
    }

    @Override
    public final Object getTransactionCount(Continuation<? super Long> $completion) {
        // Fetches the largest timestamp in the table; MAX without GROUP BY yields one row, holding
        // NULL when the table is empty.
        final String _sql = "SELECT MAX(timestamp) AS timestamp FROM TransactionDTO LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, () -> {
                    final Cursor _cursor = DBUtil.query(database, _statement, false);
                    try {
                        final Long _result;
                        // moveToFirst guards against a cursor with no rows, leaving the result
                        // null in that case.
                        if (_cursor.moveToFirst()) {
                            final Long _tmp;
                            // Column 0 holds the MAX value; for stored timestamps 100 and 250 it
                            // returns 250, and for an empty table NULL, so callers get null rather
                            // than 0.
                            if (_cursor.isNull(0)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(0);
                            }
                            _result = _tmp;
                        } else {
                            _result = null;
                        }
                        return _result;
                    } finally {
                        // Cursor and pooled query are released whether or not reading the value
                        // throws.
                        _cursor.close();
                        _statement.release();
                    }
                },
                $completion);
    }
}
