/*
 * Declares suspending storage for BitcoinHistoricCacheData: insert a record, and look one up by an
 * int key.
 */
package app.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.android.smiles.core.database.entity.BitcoinHistoricCacheData;

public interface BitcoinHistoricCacheDao {
  Object insert(BitcoinHistoricCacheData data, Continuation<? super Unit> continuation);

  Object getByKey(int id, Continuation<? super BitcoinHistoricCacheData> continuation);
}
