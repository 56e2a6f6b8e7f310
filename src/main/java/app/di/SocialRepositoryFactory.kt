/*
 * Builds one of three social repositories chosen by type: 0 ValtatroRepositoryImpl, 1
 * MessagesRepositoryImpl, and any other value UserProfileRepository. Each branch casts the API,
 * database and session helper out of untyped providers, so a mis-wired provider surfaces as
 * ClassCastException on the first get(). Every call constructs a fresh repository.
 */
package app.di

import com.android.smiles.core.api.SmilesApi
import com.android.smiles.core.database.Database
import com.android.smiles.repository.MessagesRepositoryImpl
import com.android.smiles.repository.UserProfileRepository
import com.android.smiles.repository.valtatro.ValtatroRepositoryImpl
import modules.DataModule
import app.ads2.SessionManager
import javax.inject.Provider

class SocialRepositoryFactory(
    @JvmField val module: DataModule,
    @JvmField val smilesApiProvider: Provider<*>,
    @JvmField val databaseProvider: Provider<*>,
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
                ValtatroRepositoryImpl(smilesApi, database, appHelper)
            }
            1 -> {
                val smilesApi = smilesApiProvider.get() as SmilesApi
                val database = databaseProvider.get() as Database
                val appHelper = appHelperProvider.get() as SessionManager
                MessagesRepositoryImpl(smilesApi, database, appHelper)
            }
            else -> {
                val smilesApi = smilesApiProvider.get() as SmilesApi
                val database = databaseProvider.get() as Database
                val appHelper = appHelperProvider.get() as SessionManager
                UserProfileRepository(smilesApi, database, appHelper)
            }
        }
    }
}
