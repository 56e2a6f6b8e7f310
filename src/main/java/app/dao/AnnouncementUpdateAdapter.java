/*
 * Binds an AnnouncementDb into an UPDATE that rewrites every column of the row whose id matches.
 * With OR ABORT, a constraint failure aborts the statement, and an id with no stored row changes
 * nothing.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.room.RoomDatabase;

import com.android.smiles.core.database.entity.AnnouncementDb;

public final class AnnouncementUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public AnnouncementUpdateAdapter(final RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // Seven parameters: six SET values, then the id again for the WHERE clause.
    return "UPDATE OR ABORT `AnnouncementDb` SET `id` = ?,`icon` = ?,`title` = ?,`body` = ?,`url` = ?,`isDismissed` = ? WHERE `id` = ?";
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
    _tmp = value.isDismissed() ? 1 : 0;
    stmt.bindLong(6, _tmp);
    // Parameter 7 is the WHERE id; because parameter 1 sets id to the same value, the row keeps
    // its key.
    stmt.bindLong(7, value.getId());
  }
}
