/*
 * Stores AnnouncementDb rows through Room by wiring separate helper classes to one RoomDatabase:
 * an insert adapter, an update adapter, a shared delete statement and Callable tasks that map
 * cursors to entities. Writes run through CoroutinesRoom.execute inside explicit transactions that
 * commit only if every step succeeds. observeActive returns a Flow that reruns its query whenever
 * the AnnouncementDb table changes. getByIds builds a fresh SQL string sized to the id list on
 * each call.
 */
package app.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.room.CoroutinesRoom;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.android.smiles.core.database.entity.AnnouncementDb;

import java.util.ArrayList;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnnouncementDaoImpl implements AnnouncementDao {
  public final RoomDatabase __db;

  // Public so that InsertAnnouncementsTask can reach it; insertAll is its only user.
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
      final Continuation arg1) {
    // InsertAnnouncementsTask opens and commits the transaction itself. The raw list is passed
    // through unchecked, so its elements must be AnnouncementDb.
    return CoroutinesRoom.execute(__db, true, new InsertAnnouncementsTask(this,announcements),arg1);
  }

  @Override
  public Object insert(final AnnouncementDb announcement, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The update statement matches rows by id, so bind supplies the id twice. The inner
          // finally releases the statement before the transaction ends, even if
          // executeUpdateDelete throws.
          final SupportSQLiteStatement _stmt = __updateAdapterOfAnnouncementDb.acquire();
          try {
            __updateAdapterOfAnnouncementDb.bind(_stmt, announcement);
            _stmt.executeUpdateDelete();
          } finally {
            __updateAdapterOfAnnouncementDb.release(_stmt);
          }
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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

  @Override
  public Flow observeActive() {
    // isDismissed is written as 0 or 1, so this query selects every announcement not yet
    // dismissed.
    final String _sql = "SELECT * FROM AnnouncementDb WHERE isDismissed = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The statement is not released here. The Flow reruns AnnouncementsQueryTask each time the
    // AnnouncementDb table is invalidated, and that task frees the statement only in finalize.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"AnnouncementDb"}, new AnnouncementsQueryTask(this,_statement));
  }

  @Override
  public Object getByIds(final ArrayList idList, final Continuation arg1) {
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM AnnouncementDb WHERE id in (");
    final int _inputSize = idList.size();
    // Example: three ids produce SELECT * FROM AnnouncementDb WHERE id in (?,?,?) with _argCount
    // 3; an empty list leaves in () and binds nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indexes start at 1, so ids [7, null, 9] bind 7, NULL and 9 at positions 1 to 3. Because
    // of the unchecked cast, any non-Long element throws ClassCastException in this loop, before
    // the query runs.
    int _argIndex = 1;
    for (Long _item : (ArrayList<Long>) idList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Unlike the statement in observeActive, this one is used once, and
    // AnnouncementsByIdsQueryTask releases it when it finishes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new AnnouncementsByIdsQueryTask(this,_statement), arg1);
  }
}
