/*
 * Declares storage for ValtatroRewardClaimDb: a Flow watching one reward id, plus suspending
 * insert, deleteById, deleteAll and clearAll operations.
 */
package app.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import com.android.smiles.core.database.entity.ValtatroRewardClaimDb;

public interface ValtatroRewardClaimDao {

	Flow observeByRewardId(long rewardId);

	Object deleteById(long rewardId, Continuation<? super Unit> continuation);

	Object deleteAll(Continuation<? super Unit> continuation);

	Object clearAll(Continuation<? super Unit> continuation);

	Object insert(ValtatroRewardClaimDb reward, Continuation<? super Unit> continuation);

}
