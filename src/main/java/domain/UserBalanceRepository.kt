package domain

import app.api.Resource
import com.android.smiles.core.DataSource
import com.android.smiles.model.response.UserHistoryBalanceData
import kotlinx.coroutines.flow.Flow

/** The user's balance and transaction totals, loaded from [DataSource]. */
interface UserBalanceRepository {
    operator fun invoke(forceRefresh: DataSource): Flow<Resource<UserHistoryBalanceData>>

    /** The balance of the last calculation. */
    fun getBalance(): Int
}
