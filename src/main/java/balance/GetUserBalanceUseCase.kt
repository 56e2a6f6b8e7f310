package balance

import com.android.smiles.core.DataSource
import domain.UserBalanceRepository

/** Loads the balance from the database first, then from the API. */
class GetUserBalanceUseCase(private val repository: UserBalanceRepository) {
    operator fun invoke() = repository(DataSource.DATABASE_THEN_API)
}
