/*
 * Builds one of three repositories on demand, chosen by type: 0 gives AchievementsRepositoryImpl,
 * 1 NewsRepositoryImpl and any other value UserActivityRepository. Each branch reads the API,
 * database and session helper from untyped providers and casts them. A provider wired with the
 * wrong type therefore fails with ClassCastException only when get() runs, not at construction.
 */
package app.di

import com.android.smiles.core.api.SmilesApi
import com.android.smiles.core.database.Database
import com.android.smiles.repository.NewsRepositoryImpl
import com.android.smiles.repository.UserActivityRepository
import com.android.smiles.repository.achievements.AchievementsRepositoryImpl
import modules.DataModule
import app.ads2.SessionManager
import javax.inject.Provider

class ContentRepositoryFactory(
    @JvmField val module: DataModule,
    @JvmField val smilesApiProvider: Provider<*>,
    @JvmField val databaseProvider: Provider<*>,
    @JvmField val appHelperProvider: Provider<*>,
    // Selects which repository get() builds.
    @JvmField val type: Int
) : Provider<Any> {

    override fun get(): Any? {
        // Every call resolves all three providers afresh and returns a new repository; for
        // example, type 5 falls to the else branch and yields UserActivityRepository.
        return when (type) {
            0 -> {
                val smilesApi = smilesApiProvider.get() as SmilesApi
                val database = databaseProvider.get() as Database
                val appHelper = appHelperProvider.get() as SessionManager
                AchievementsRepositoryImpl(smilesApi, database, appHelper)
            }
            1 -> {
                val smilesApi = smilesApiProvider.get() as SmilesApi
                val database = databaseProvider.get() as Database
                val appHelper = appHelperProvider.get() as SessionManager
                NewsRepositoryImpl(smilesApi, database, appHelper)
            }
            else -> {
                val smilesApi = smilesApiProvider.get() as SmilesApi
                val database = databaseProvider.get() as Database
                val appHelper = appHelperProvider.get() as SessionManager
                UserActivityRepository(smilesApi, database, appHelper)
            }
        }
    }
}
