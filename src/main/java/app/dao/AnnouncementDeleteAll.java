/*
 * Holds the SQL that removes every AnnouncementDb row, reused by AnnouncementDaoImpl.deleteAll
 * through acquire and release.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AnnouncementDeleteAll extends SharedSQLiteStatement {
  public AnnouncementDeleteAll(final RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM AnnouncementDb";
    return _query;
  }
}
