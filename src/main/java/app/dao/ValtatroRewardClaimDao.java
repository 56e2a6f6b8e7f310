package app.dao;

import com.android.smiles.core.database.entity.ValtatroRewardClaimDb;

public interface ValtatroRewardClaimDao {

	/**
	 * Emits results for one reward id. deleteById and insert work with that same long id.
	 */
	kotlinx.coroutines.flow.i_2 observeByRewardId(long rewardId);

	Object deleteById(long rewardId, uf.c_2<? super qf.d_2> continuation);

	Object deleteAll(uf.c_2<? super qf.d_2> continuation);

	Object clearAll(uf.c_2<? super qf.d_2> continuation);

	Object insert(ValtatroRewardClaimDb reward, uf.c_2<? super qf.d_2> continuation);

}
