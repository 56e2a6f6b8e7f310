package app.dao;

import androidx.room.RoomDatabase;

import com.android.smiles.core.database.entity.AnnouncementDb;

public final class AnnouncementUpdateAdapter extends m1.c_2 {
  public AnnouncementUpdateAdapter(final RoomDatabase __db) {
    super(__db, 0);
  }

  @Override
  public String c() {
    // There are seven parameters: the first six set the columns and the seventh selects the row by
    // id. OR ABORT makes a constraint conflict fail the statement.
    return "UPDATE OR ABORT `AnnouncementDb` SET `id` = ?,`icon` = ?,`title` = ?,`body` = ?,`url` = ?,`isDismissed` = ? WHERE `id` = ?";
  }

  @Override
  public void e(final q1.f_2 stmt, final Object entity) {
    final AnnouncementDb value = (AnnouncementDb) entity;
    stmt.a0(1, value.id);
    if (value.icon == null) {
      stmt.n0(2);
    } else {
      stmt.S(2, value.icon);
    }
    if (value.title == null) {
      stmt.n0(3);
    } else {
      stmt.S(3, value.title);
    }
    if (value.body == null) {
      stmt.n0(4);
    } else {
      stmt.S(4, value.body);
    }
    if (value.url == null) {
      stmt.n0(5);
    } else {
      stmt.S(5, value.url);
    }
    final int _tmp;
    _tmp = value.isDismissed ? 1 : 0;
    stmt.a0(6, _tmp);
    // id is bound again for WHERE. Because indexes 1 and 7 carry the same value, the row's id
    // never changes.
    stmt.a0(7, value.id);
  }
}
