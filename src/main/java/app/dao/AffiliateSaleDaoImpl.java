package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.b_2;

import app.sensor.SensorJsonConverter;
import com.android.smiles.model.response.AffiliateUserSale;
import com.android.smiles.model.response.Status;
import ja.o0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AffiliateSaleDaoImpl implements AffiliateUserSaleDao {
  public final RoomDatabase __db;

  public final m1.c_2 __insertAdapterOfAffiliateUserSale;

  public final AffiliateSaleDeleteAll __deleteAllStatement;

  public SensorJsonConverter __sensorJsonConverter;

  public AffiliateSaleDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Binding for the insert statement below. Parameter indexes are 1-based and follow the column
    // order in c(), so adding, removing or reordering a column means changing both the SQL and
    // every index in e().
    this.__insertAdapterOfAffiliateUserSale = new m1.c_2(__db, 1) {
      @Override
      public String c() {
        // With OR REPLACE, a sale whose id is already stored overwrites that row instead of
        // failing. Re-inserting the same list therefore leaves one row per id.
        return "INSERT OR REPLACE INTO `AffiliateUserSale` (`id`,`campaign`,`clearedDate`,`isCompleted`,`completedTimestamp`,`confirmationCode`,`creationDate`,`detail`,`eventDate`,`lockingDate`,`payout`,`payoutCurrency`,`referringDate`,`satsAmount`,`completedSatsAmount`,`status`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(final q1.f_2 stmt, final Object entity) {
        final AffiliateUserSale value = (AffiliateUserSale) entity;
        // id is a primitive long, so it is always bound and never NULL.
        stmt.a0(1, value.id);
        if (value.campaign == null) {
          stmt.n0(2);
        } else {
          stmt.S(2, value.campaign);
        }
        if (value.clearedDate == null) {
          stmt.n0(3);
        } else {
          stmt.S(3, value.clearedDate);
        }
        // A nullable Boolean is stored as an integer: null becomes NULL, true 1, false 0. getAll
        // reverses this and treats any non-zero value as true.
        final Integer _tmp = value.isCompleted == null ? null : (value.isCompleted ? 1 : 0);
        if (_tmp == null) {
          stmt.n0(4);
        } else {
          stmt.a0(4, _tmp);
        }
        if (value.completedTimestamp == null) {
          stmt.n0(5);
        } else {
          stmt.a0(5, value.completedTimestamp);
        }
        if (value.confirmationCode == null) {
          stmt.n0(6);
        } else {
          stmt.S(6, value.confirmationCode);
        }
        if (value.creationDate == null) {
          stmt.n0(7);
        } else {
          stmt.S(7, value.creationDate);
        }
        if (value.detail == null) {
          stmt.n0(8);
        } else {
          stmt.S(8, value.detail);
        }
        if (value.eventDate == null) {
          stmt.n0(9);
        } else {
          stmt.S(9, value.eventDate);
        }
        if (value.lockingDate == null) {
          stmt.n0(10);
        } else {
          stmt.S(10, value.lockingDate);
        }
        if (value.payout == null) {
          stmt.n0(11);
        } else {
          stmt.S(11, value.payout);
        }
        if (value.payoutCurrency == null) {
          stmt.n0(12);
        } else {
          stmt.S(12, value.payoutCurrency);
        }
        if (value.referringDate == null) {
          stmt.n0(13);
        } else {
          stmt.S(13, value.referringDate);
        }
        if (value.satsAmount == null) {
          stmt.n0(14);
        } else {
          stmt.a0(14, value.satsAmount);
        }
        if (value.completedSatsAmount == null) {
          stmt.n0(15);
        } else {
          stmt.a0(15, value.completedSatsAmount);
        }
        synchronized (AffiliateSaleDaoImpl.this) {
          if (__sensorJsonConverter == null) {
            __sensorJsonConverter = (SensorJsonConverter) __db.j();
          }
        }
        // Status is stored by ordinal, so the third constant is stored as 2. Reordering, inserting
        // or removing Status constants changes the meaning of rows already on disk.
        final Integer _tmp_1 = value.status == null ? null : value.status.ordinal();
        if (_tmp_1 == null) {
          stmt.n0(16);
        } else {
          stmt.a0(16, _tmp_1);
        }
        if (value.userId == null) {
          stmt.n0(17);
        } else {
          stmt.a0(17, value.userId);
        }
      }
    };
    this.__deleteAllStatement = new AffiliateSaleDeleteAll(__db);
  }

  @Override
  public Object insertAll(final List<AffiliateUserSale> sales, final uf.c_2<? super qf.d_2> arg1) {
    return b_2.b(__db, new Callable<qf.d_2>() {
      @Override
      public qf.d_2 call() throws Exception {
        // The whole list goes through the adapter before q() is reached. q() runs only if the
        // insert did not throw, while l() in finally runs on both paths.
        __db.c();
        try {
          __insertAdapterOfAffiliateUserSale.g(sales);
          __db.q();
          return qf.d_2.a;
        } finally {
          __db.l();
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteAll(final uf.c_2<? super qf.d_2> arg0) {
    return b_2.b(__db, new Callable<qf.d_2>() {
      @Override
      public qf.d_2 call() throws Exception {
        // The statement is taken before c() and passed back to d() in finally, after l(). It is
        // handed back even when executing it throws.
        final q1.f_2 _stmt = __deleteAllStatement.a();
        __db.c();
        try {
          _stmt.n();
          __db.q();
          return qf.d_2.a;
        } finally {
          __db.l();
          __deleteAllStatement.d(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public Object getAll(final uf.c_2<? super List<AffiliateUserSale>> arg0) {
    // There is no WHERE or ORDER BY, so every row comes back in whatever order SQLite yields. An
    // empty table gives an empty list.
    final String _sql = "SELECT * FROM AffiliateUserSale";
    // Built with zero bound arguments on every call and released in the finally below, so it is
    // never reused across calls.
    final m1.o_2 _statement = m1.o_2.e(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return b_2.c(__db, false, _cancellationSignal, new Callable<List<AffiliateUserSale>>() {
      @Override
      public List<AffiliateUserSale> call() throws Exception {
        final Cursor _cursor = ab.e.p0(__db, _statement, false);
        try {
          // Column indexes are looked up by name once, before the loop, so the column order of
          // SELECT * does not matter.
          final int _cursorIndexOfId = o0_2.C(_cursor, "id");
          final int _cursorIndexOfCampaign = o0_2.C(_cursor, "campaign");
          final int _cursorIndexOfClearedDate = o0_2.C(_cursor, "clearedDate");
          final int _cursorIndexOfCompleted = o0_2.C(_cursor, "isCompleted");
          final int _cursorIndexOfCompletedTimestamp = o0_2.C(_cursor, "completedTimestamp");
          final int _cursorIndexOfConfirmationCode = o0_2.C(_cursor, "confirmationCode");
          final int _cursorIndexOfCreationDate = o0_2.C(_cursor, "creationDate");
          final int _cursorIndexOfDetail = o0_2.C(_cursor, "detail");
          final int _cursorIndexOfEventDate = o0_2.C(_cursor, "eventDate");
          final int _cursorIndexOfLockingDate = o0_2.C(_cursor, "lockingDate");
          final int _cursorIndexOfPayout = o0_2.C(_cursor, "payout");
          final int _cursorIndexOfPayoutCurrency = o0_2.C(_cursor, "payoutCurrency");
          final int _cursorIndexOfReferringDate = o0_2.C(_cursor, "referringDate");
          final int _cursorIndexOfSatsAmount = o0_2.C(_cursor, "satsAmount");
          final int _cursorIndexOfCompletedSatsAmount = o0_2.C(_cursor, "completedSatsAmount");
          final int _cursorIndexOfStatus = o0_2.C(_cursor, "status");
          final int _cursorIndexOfUserId = o0_2.C(_cursor, "userId");
          final List<AffiliateUserSale> _result = new ArrayList<AffiliateUserSale>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AffiliateUserSale _item;
            final long _tmpSaleId;
            // Read without a null check, so the id column is expected to hold a value in every
            // row.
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
                __sensorJsonConverter = (SensorJsonConverter) __db.j();
              }
            }
            if (_tmp_1 == null) {
              _tmpStatus = null;
            } else {
              // An ordinal outside Status.values() throws ArrayIndexOutOfBoundsException, which
              // fails the whole read, not only this row.
              _tmpStatus = Status.values()[_tmp_1];
            }
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            // The argument order must match the AffiliateUserSale constructor exactly.
            // Neighbouring arguments share types (String, Long), so a swap still compiles and puts
            // data in the wrong field.
            _item = new AffiliateUserSale(_tmpSaleId,_tmpCampaign,_tmpClearedDate,_tmpCompleted,_tmpCompletedTimestamp,_tmpConfirmationCode,_tmpCreationDate,_tmpDetail,_tmpEventDate,_tmpLockingDate,_tmpPayout,_tmpPayoutCurrency,_tmpReferringDate,_tmpSatsAmount,_tmpCompletedSatsAmount,_tmpStatus,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }
}
