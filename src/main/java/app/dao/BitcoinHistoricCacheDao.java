package app.dao;

import com.android.smiles.core.database.entity.BitcoinHistoricCacheData;

public interface BitcoinHistoricCacheDao {
  Object insert(BitcoinHistoricCacheData data, uf.c_2<? super qf.d_2> continuation);

  /**
   * Looks up by an int key, while the other DAOs here use long ids.
   */
  Object getByKey(int id, uf.c_2<? super BitcoinHistoricCacheData> continuation);
}
