package app.dao;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.b_2;

import com.android.smiles.core.database.entity.AnnouncementDb;

import java.util.ArrayList;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnnouncementDaoImpl implements AnnouncementDao {
  public final RoomDatabase __db;

  public final AnnouncementInsertAdapter __insertAdapterOfAnnouncementDb;

  public final AnnouncementUpdateAdapter __updateAdapterOfAnnouncementDb;

  public final AnnouncementDeleteAll __deleteAllStatement;

  public AnnouncementDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAnnouncementDb = new AnnouncementInsertAdapter(__db);
    this.__updateAdapterOfAnnouncementDb = new AnnouncementUpdateAdapter(__db);
    this.__deleteAllStatement = new AnnouncementDeleteAll(__db);
  }

  @Override
  public Object insertAll(final ArrayList announcements,
      final uf.c_2 arg1) {
    // All announcements go through one task, which fixes the order of c(), q() and l().
    return b_2.b(__db, new InsertAnnouncementsTask(this,announcements),arg1);
  }

  @Override
  public Object insert(final AnnouncementDb announcement, final uf.c_2<? super qf.d_2> arg1) {
    return b_2.b(__db, new Callable<qf.d_2>() {
      @Override
      public qf.d_2 call() throws Exception {
        __db.c();
        try {
          // This uses the update adapter, which binds the row's id twice: once for SET and once
          // for WHERE. The statement goes back to d() in the inner finally before q() or l() runs.
          final q1.f_2 _stmt = __updateAdapterOfAnnouncementDb.a();
          try {
            __updateAdapterOfAnnouncementDb.e(_stmt, announcement);
            _stmt.n();
          } finally {
            __updateAdapterOfAnnouncementDb.d(_stmt);
          }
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
  public kotlinx.coroutines.flow.i_2 observeActive() {
    // Only announcements with isDismissed = 0 are emitted. Both adapters always write 0 or 1 to
    // that column.
    final String _sql = "SELECT * FROM AnnouncementDb WHERE isDismissed = 0";
    final m1.o_2 _statement = m1.o_2.e(0, _sql);
    // The same statement serves every run of the task and is released in the task's finalize, not
    // after each query.
    return b_2.a(__db, new String[] {"AnnouncementDb"}, new AnnouncementsQueryTask(this,_statement));
  }

  @Override
  public Object getByIds(final ArrayList idList, final uf.c_2 arg1) {
    // One placeholder per id. For example, three ids give "id in (?,?,?)" and _argCount 3, bound
    // at indexes 1 to 3.
    final StringBuilder _stringBuilder = androidx.activity.result.c_2.m("SELECT * FROM AnnouncementDb WHERE id in (");
    final int _inputSize = idList.size();
    ab.e.r(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final m1.o_2 _statement = m1.o_2.e(_argCount, _sql);
    int _argIndex = 1;
    // Elements must be Long, or this line throws ClassCastException. A null element is bound as
    // NULL, which matches no row under IN.
    for (Long _item : (ArrayList<Long>) idList) {
      if (_item == null) {
        _statement.n0(_argIndex);
      } else {
        _statement.a0(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The query has no ORDER BY, so result order need not follow idList. An id that appears twice
    // still yields its row once.
    return b_2.c(__db, false, _cancellationSignal, new AnnouncementsByIdsQueryTask(this,_statement), arg1);
  }
}
