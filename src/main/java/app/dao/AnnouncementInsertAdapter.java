package app.dao;

import androidx.room.RoomDatabase;

import com.android.smiles.core.database.entity.AnnouncementDb;

public final class AnnouncementInsertAdapter extends m1.c_2 {
  public AnnouncementInsertAdapter(final RoomDatabase __db) {
    super(__db, 1);
  }

  @Override
  public String c() {
    // With OR REPLACE, an announcement whose id is already stored replaces that row, including its
    // isDismissed flag.
    return "INSERT OR REPLACE INTO `AnnouncementDb` (`id`,`icon`,`title`,`body`,`url`,`isDismissed`) VALUES (?,?,?,?,?,?)";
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
    // isDismissed is a primitive boolean, so this column always gets 0 or 1, never NULL.
    _tmp = value.isDismissed ? 1 : 0;
    stmt.a0(6, _tmp);
  }
}
