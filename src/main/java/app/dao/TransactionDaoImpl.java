package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.b_2;

import com.android.smiles.model.response.TransactionDTO;

import ja.o0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the TransactionDTO table. Column names must match the insert list in
 * TransactionInsertAdapter.c().
 */
public final class TransactionDaoImpl implements TransactionDao {
    public final RoomDatabase database;
    public final TransactionInsertAdapter insertAdapter;
    public final TransactionDeleteAll deleteAllStatement;

    public TransactionDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new TransactionInsertAdapter(__db);
        this.deleteAllStatement = new TransactionDeleteAll(__db);
    }

    @Override
    public final Object insertAll(final List<TransactionDTO> transactions,
                                  uf.c_2<? super qf.d_2> $completion) {
        // q() runs only when g(transactions) returns normally, and l() always runs in finally. An
        // empty list follows the same path.
        return b_2.b(database, () -> {
                    database.c();
                    try {
                        insertAdapter.g(transactions);
                        database.q();
                        return qf.d_2.a;
                    } finally {
                        database.l();
                    }
                },
                $completion);
    }

    @Override
    public final Object deleteAll(uf.c_2<? super qf.d_2> $completion) {
        return b_2.b(database, () -> {
                    // a() is outside the try, so if it fails, l() and d() are skipped. d(_stmt)
                    // follows l() and runs even when n() throws.
                    q1.f_2 _stmt = deleteAllStatement.a();
                    database.c();
                    try {
                        _stmt.n();
                        database.q();
                        return qf.d_2.a;
                    } finally {
                        database.l();
                        deleteAllStatement.d(_stmt);
                    }
                },
                $completion);
    }

    @Override
    public final Object getAllTransactions(uf.c_2<? super List<TransactionDTO>> $completion) {
        // There is no ORDER BY, so the row order is undefined.
        final String _sql = "SELECT * FROM TransactionDTO";
        final m1.o_2 _statement = m1.o_2.e(0, _sql);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return b_2.c(database, false, _cancellationSignal, () -> {
                    final Cursor _cursor = ab.e.p0(database, _statement, false);
                    try {
                        final int _cursorIndexOfId = o0_2.C(_cursor, "id");
                        final int _cursorIndexOfAmount = o0_2.C(_cursor, "amount");
                        final int _cursorIndexOfDirection = o0_2.C(_cursor, "direction");
                        // The column is the lowercase "ispaid", matching the insert SQL rather
                        // than the field name.
                        final int _cursorIndexOfIsPaid = o0_2.C(_cursor, "ispaid");
                        final int _cursorIndexOfLabel = o0_2.C(_cursor, "label");
                        final int _cursorIndexOfTimestamp = o0_2.C(_cursor, "timestamp");
                        final int _cursorIndexOfTtype = o0_2.C(_cursor, "ttype");
                        final List<TransactionDTO> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final TransactionDTO _item;
                            final long _tmpId;
                            // id, amount, ispaid and timestamp are read into primitives without
                            // isNull checks, so a NULL in them is not preserved as null.
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final int _tmpAmount;
                            _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
                            final String _tmpDirection;
                            if (_cursor.isNull(_cursorIndexOfDirection)) {
                                _tmpDirection = null;
                            } else {
                                _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
                            }
                            final boolean _tmpIsPaid;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsPaid);
                            // Any nonzero value reads as true. The adapter only ever writes 1 or
                            // 0.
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
    public final Object getTransactionCount(uf.c_2<? super Long> $completion) {
        // This returns the largest timestamp, not a row count. For rows with timestamps 100 and
        // 250 it yields 250.
        final String _sql = "SELECT MAX(timestamp) AS timestamp FROM TransactionDTO LIMIT 1";
        final m1.o_2 _statement = m1.o_2.e(0, _sql);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return b_2.c(database, false, _cancellationSignal, () -> {
                    final Cursor _cursor = ab.e.p0(database, _statement, false);
                    try {
                        final Long _result;
                        // On an empty table MAX still returns one row holding NULL, so the result
                        // is null. A false moveToFirst() also gives null.
                        if (_cursor.moveToFirst()) {
                            final Long _tmp;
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
                        _cursor.close();
                        _statement.release();
                    }
                },
                $completion);
    }
}
