/*
 * Turns an AnnouncementDb into the six parameters of an INSERT OR REPLACE, so a row with an
 * existing id is overwritten rather than rejected. InsertAnnouncementsTask drives it for whole
 * lists.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomDatabase;

import com.android.smiles.core.database.entity.AnnouncementDb;

public final class AnnouncementInsertAdapter extends EntityInsertionAdapter {
  public AnnouncementInsertAdapter(final RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // The column order here fixes bind indexes 1 to 6 below.
    return "INSERT OR REPLACE INTO `AnnouncementDb` (`id`,`icon`,`title`,`body`,`url`,`isDismissed`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final Object entity) {
    final AnnouncementDb value = (AnnouncementDb) entity;
    stmt.bindLong(1, value.getId());
    if (value.getIcon() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getIcon());
    }
    if (value.getTitle() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getTitle());
    }
    if (value.getBody() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getBody());
    }
    if (value.getUrl() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getUrl());
    }
    final int _tmp;
    // isDismissed is a primitive boolean, so it is bound as 1 or 0 with no null case; the
    // observeActive filter isDismissed = 0 depends on this encoding.
    _tmp = value.isDismissed() ? 1 : 0;
    stmt.bindLong(6, _tmp);
  }
}
