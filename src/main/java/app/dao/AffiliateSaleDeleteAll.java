/*
 * Holds the SQL that empties the AffiliateUserSale table, as a shared statement that the DAO
 * acquires and releases on each deleteAll.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AffiliateSaleDeleteAll extends SharedSQLiteStatement {
  public AffiliateSaleDeleteAll(final RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM AffiliateUserSale";
    return _query;
  }
}
