/*
 * Stores AffiliateUserSale records in one SQLite table and reads them back, using Room's runtime
 * classes on a shared RoomDatabase. The constructor prepares an INSERT OR REPLACE adapter, which
 * flattens a sale into 17 positional parameters, and a reusable DELETE statement from
 * AffiliateSaleDeleteAll. insertAll, deleteAll and getAll each wrap their work in a Callable
 * handed to CoroutinesRoom.execute, so the caller suspends on a Kotlin Continuation and receives
 * Unit or the list. getAll must decode each column exactly as the adapter encoded it: the nullable
 * boolean as 0/1, Status as its enum ordinal, and the rest as text or long.
 */
package app.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.sensor.SensorJsonConverter;
import com.android.smiles.model.response.AffiliateUserSale;
import com.android.smiles.model.response.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AffiliateSaleDaoImpl implements AffiliateUserSaleDao {
  // Database that every statement and transaction in this DAO runs against; the Callables below
  // read it directly.
  public final RoomDatabase __db;

  // Built once in the constructor and reused by every insertAll call; its bind method defines the
  // column encoding that getAll reverses.
  public final EntityInsertionAdapter __insertAdapterOfAffiliateUserSale;

  // Shared statement reused across deleteAll calls; each use must pair acquire with release.
  public final AffiliateSaleDeleteAll __deleteAllStatement;

  public SensorJsonConverter __sensorJsonConverter;

  public AffiliateSaleDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAffiliateUserSale = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // The column list must stay in the same order as bind indexes 1 to 17 below. OR REPLACE
        // means a sale whose id is already stored overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `AffiliateUserSale` (`id`,`campaign`,`clearedDate`,`isCompleted`,`completedTimestamp`,`confirmationCode`,`creationDate`,`detail`,`eventDate`,`lockingDate`,`payout`,`payoutCurrency`,`referringDate`,`satsAmount`,`completedSatsAmount`,`status`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Object entity) {
        // The cast is unchecked, so passing anything other than an AffiliateUserSale to insert
        // throws ClassCastException here.
        final AffiliateUserSale value = (AffiliateUserSale) entity;
        // id is bound without a null test, unlike the other 16 columns.
        stmt.bindLong(1, value.getId());
        if (value.getCampaign() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCampaign());
        }
        if (value.getClearedDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClearedDate());
        }
        // The nullable Boolean has three states: true binds 1, false binds 0 and null binds SQL
        // NULL. getAll maps 0 back to false and any other number to true.
        final Integer _tmp = value.isCompleted() == null ? null : (value.isCompleted() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getCompletedTimestamp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCompletedTimestamp());
        }
        if (value.getConfirmationCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getConfirmationCode());
        }
        if (value.getCreationDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreationDate());
        }
        if (value.getDetail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDetail());
        }
        if (value.getEventDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEventDate());
        }
        if (value.getLockingDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLockingDate());
        }
        if (value.getPayout() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPayout());
        }
        if (value.getPayoutCurrency() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPayoutCurrency());
        }
        if (value.getReferringDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReferringDate());
        }
        if (value.getSatsAmount() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSatsAmount());
        }
        if (value.getCompletedSatsAmount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getCompletedSatsAmount());
        }
        synchronized (AffiliateSaleDaoImpl.this) {
          if (__sensorJsonConverter == null) {
            __sensorJsonConverter = (SensorJsonConverter) __db.getTypeConverter(SensorJsonConverter.class);
          }
        }
        // Status is stored by enum ordinal, so the second constant in declaration order is written
        // as 1. Reordering or inserting constants changes what existing rows decode to.
        final Integer _tmp_1 = value.getStatus() == null ? null : value.getStatus().ordinal();
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        if (value.getUserId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getUserId());
        }
      }
    };
    this.__deleteAllStatement = new AffiliateSaleDeleteAll(__db);
  }

  @Override
  public Object insertAll(final List<AffiliateUserSale> sales, final Continuation<? super Unit> arg1) {
    // The true flag asks CoroutinesRoom to run this Callable as a write transaction; the returned
    // Object is the suspend-call result seen by Kotlin callers.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the whole list atomic. If any sale fails to insert,
        // setTransactionSuccessful is skipped, and endTransaction in the finally rolls back every
        // row written so far.
        __db.beginTransaction();
        try {
          __insertAdapterOfAffiliateUserSale.insert(sales);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Removes every stored sale with one statement, inside its own transaction.
  @Override
  public Object deleteAll(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction begins and released only after it ends, in the finally,
        // so the shared statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __deleteAllStatement.release(_stmt);
        }
      }
    }, arg0);
  }

  // Returns all stored sales in whatever order SQLite yields them, since the query has no ORDER
  // BY; an empty table gives an empty list, not null.
  @Override
  public Object getAll(final Continuation<? super List<AffiliateUserSale>> arg0) {
    final String _sql = "SELECT * FROM AffiliateUserSale";
    // Zero bind arguments because the SQL has no placeholders; the statement is used once and
    // released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to CoroutinesRoom so that cancelling the calling coroutine can interrupt the running
    // query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AffiliateUserSale>>() {
      @Override
      public List<AffiliateUserSale> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once, before the loop, and throw if the table
          // lacks a column. A schema change that drops or renames a column therefore fails here
          // rather than partway through a row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCampaign = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign");
          final int _cursorIndexOfClearedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "clearedDate");
          final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final int _cursorIndexOfCompletedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "completedTimestamp");
          final int _cursorIndexOfConfirmationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmationCode");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
          final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
          final int _cursorIndexOfLockingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lockingDate");
          final int _cursorIndexOfPayout = CursorUtil.getColumnIndexOrThrow(_cursor, "payout");
          final int _cursorIndexOfPayoutCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "payoutCurrency");
          final int _cursorIndexOfReferringDate = CursorUtil.getColumnIndexOrThrow(_cursor, "referringDate");
          final int _cursorIndexOfSatsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "satsAmount");
          final int _cursorIndexOfCompletedSatsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "completedSatsAmount");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // Sized from the row count so the list never has to grow while it is filled.
          final List<AffiliateUserSale> _result = new ArrayList<AffiliateUserSale>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AffiliateUserSale _item;
            final long _tmpSaleId;
            _tmpSaleId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCampaign;
            if (_cursor.isNull(_cursorIndexOfCampaign)) {
              _tmpCampaign = null;
            } else {
              _tmpCampaign = _cursor.getString(_cursorIndexOfCampaign);
            }
            final String _tmpClearedDate;
            if (_cursor.isNull(_cursorIndexOfClearedDate)) {
              _tmpClearedDate = null;
            } else {
              _tmpClearedDate = _cursor.getString(_cursorIndexOfClearedDate);
            }
            final Boolean _tmpCompleted;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCompleted)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCompleted);
            }
            // Example: stored 1 gives true, stored 0 gives false, NULL gives null, and a stray 2
            // would also give true.
            _tmpCompleted = _tmp == null ? null : _tmp != 0;
            final Long _tmpCompletedTimestamp;
            if (_cursor.isNull(_cursorIndexOfCompletedTimestamp)) {
              _tmpCompletedTimestamp = null;
            } else {
              _tmpCompletedTimestamp = _cursor.getLong(_cursorIndexOfCompletedTimestamp);
            }
            final String _tmpConfirmationCode;
            if (_cursor.isNull(_cursorIndexOfConfirmationCode)) {
              _tmpConfirmationCode = null;
            } else {
              _tmpConfirmationCode = _cursor.getString(_cursorIndexOfConfirmationCode);
            }
            final String _tmpCreationDate;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmpCreationDate = null;
            } else {
              _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
            }
            final String _tmpDetail;
            if (_cursor.isNull(_cursorIndexOfDetail)) {
              _tmpDetail = null;
            } else {
              _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
            }
            final String _tmpEventDate;
            if (_cursor.isNull(_cursorIndexOfEventDate)) {
              _tmpEventDate = null;
            } else {
              _tmpEventDate = _cursor.getString(_cursorIndexOfEventDate);
            }
            final String _tmpLockingDate;
            if (_cursor.isNull(_cursorIndexOfLockingDate)) {
              _tmpLockingDate = null;
            } else {
              _tmpLockingDate = _cursor.getString(_cursorIndexOfLockingDate);
            }
            final String _tmpPayout;
            if (_cursor.isNull(_cursorIndexOfPayout)) {
              _tmpPayout = null;
            } else {
              _tmpPayout = _cursor.getString(_cursorIndexOfPayout);
            }
            final String _tmpPayoutCurrency;
            if (_cursor.isNull(_cursorIndexOfPayoutCurrency)) {
              _tmpPayoutCurrency = null;
            } else {
              _tmpPayoutCurrency = _cursor.getString(_cursorIndexOfPayoutCurrency);
            }
            final String _tmpReferringDate;
            if (_cursor.isNull(_cursorIndexOfReferringDate)) {
              _tmpReferringDate = null;
            } else {
              _tmpReferringDate = _cursor.getString(_cursorIndexOfReferringDate);
            }
            final Long _tmpSatsAmount;
            if (_cursor.isNull(_cursorIndexOfSatsAmount)) {
              _tmpSatsAmount = null;
            } else {
              _tmpSatsAmount = _cursor.getLong(_cursorIndexOfSatsAmount);
            }
            final Long _tmpCompletedSatsAmount;
            if (_cursor.isNull(_cursorIndexOfCompletedSatsAmount)) {
              _tmpCompletedSatsAmount = null;
            } else {
              _tmpCompletedSatsAmount = _cursor.getLong(_cursorIndexOfCompletedSatsAmount);
            }
            final Status _tmpStatus;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
            }
            synchronized (AffiliateSaleDaoImpl.this) {
              if (__sensorJsonConverter == null) {
                __sensorJsonConverter = (SensorJsonConverter) __db.getTypeConverter(SensorJsonConverter.class);
              }
            }
            if (_tmp_1 == null) {
              _tmpStatus = null;
            } else {
              // This reverses the ordinal encoding in bind: stored 1 yields Status.values()[1]. A
              // stored number outside the enum's range throws ArrayIndexOutOfBoundsException and
              // aborts the whole read.
              _tmpStatus = Status.values()[_tmp_1];
            }
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            // Arguments follow the constructor's parameter order, which matches the INSERT's
            // column order; swapping two values of the same type here would silently mix up
            // fields.
            _item = new AffiliateUserSale(_tmpSaleId,_tmpCampaign,_tmpClearedDate,_tmpCompleted,_tmpCompletedTimestamp,_tmpConfirmationCode,_tmpCreationDate,_tmpDetail,_tmpEventDate,_tmpLockingDate,_tmpPayout,_tmpPayoutCurrency,_tmpReferringDate,_tmpSatsAmount,_tmpCompletedSatsAmount,_tmpStatus,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }
}
