/*
 * Builds one of four finance repositories chosen by type: 0 the Bitcoin price history, 1 the
 * leaderboard, 2 rewards, and any other value the user balance. All of them take the API and
 * database. Three take the session helper from the third provider, while type 2 reads a
 * DeviceDataRepository from that same slot, so the provider passed there must match the type.
 */
package app.di

import com.android.smiles.core.api.SmilesApi
import com.android.smiles.core.database.Database
import com.android.smiles.repository.DeviceDataRepository
import com.android.smiles.repository.LeaderBoardRepository
import com.android.smiles.repository.RewardRepository
import com.android.smiles.repository.UserBalanceRepositoryImpl
import com.android.smiles.repository.bitcoinprice.BitcoinPriceHistoryRepositoryImpl
import modules.DataModule
import app.ads2.SessionManager
import javax.inject.Provider

class FinanceRepositoryFactory(
    @JvmField val module: DataModule,
    @JvmField val smilesApiProvider: Provider<*>,
    @JvmField val databaseProvider: Provider<*>,
    // Supplies the app helper, or the device data repository for type 2.
    @JvmField val appHelperProvider: Provider<*>,
    // Selects which repository get() builds.
    @JvmField val type: Int
) : Provider<Any> {

    override fun get(): Any? {
        return when (type) {
            0 -> {
                val smilesApi = smilesApiProvider.get() as SmilesApi
                val database = databaseProvider.get() as Database
                val appHelper = appHelperProvider.get() as SessionManager
                BitcoinPriceHistoryRepositoryImpl(smilesApi, database, appHelper)
            }
            1 -> {
                val smilesApi = smilesApiProvider.get() as SmilesApi
                val database = databaseProvider.get() as Database
                val appHelper = appHelperProvider.get() as SessionManager
                LeaderBoardRepository(smilesApi, database, appHelper)
            }
            // Here the third provider must yield DeviceDataRepository, not SessionManager; wiring
            // a session provider with type 2 throws ClassCastException at the cast below.
            2 -> {
                val smilesApi = smilesApiProvider.get() as SmilesApi
                val database = databaseProvider.get() as Database
                val deviceDataRepository = appHelperProvider.get() as DeviceDataRepository
                RewardRepository(smilesApi, database, deviceDataRepository)
            }
            else -> {
                val smilesApi = smilesApiProvider.get() as SmilesApi
                val database = databaseProvider.get() as Database
                val appHelper = appHelperProvider.get() as SessionManager
                UserBalanceRepositoryImpl(smilesApi, database, appHelper)
            }
        }
    }
}
