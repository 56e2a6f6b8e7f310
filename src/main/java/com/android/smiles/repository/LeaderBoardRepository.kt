/*
 * Serves leaderboard lists per period from a local cache and from the server. getLeaderBoard gives
 * ApiResponseMapper.createFlow a DATABASE_THEN_API source, a reader for rewardsValue, a cache
 * lookup and a server fetch. A successful fetch refreshes the cache entry, which is keyed by the
 * period's string form.
 */
package com.android.smiles.repository

import com.android.smiles.core.DataSource
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.core.database.Database
import com.android.smiles.core.database.entity.LeadersCache
import com.android.smiles.exception.NotInDatabaseException
import com.android.smiles.helpers.Constants
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.Leader
import kotlinx.coroutines.flow.Flow
import app.api.Resource
import app.ads2.SessionManager

class LeaderBoardRepository(private val api: SmilesApi, database: Database, private val leaderDao: SessionManager) {

    private val localDatasource = LocalDatasource(database)

    companion object {
        fun getLeaderBoard(repository: LeaderBoardRepository, period: Constants.LeaderBoardPeriod): Flow<Resource<ApiResponse<List<Leader>>>> {

            val source = DataSource.DATABASE_THEN_API

            return ApiResponseMapper.createFlow(
                { repository.leaderDao.rewardsValue },
                source,
                {
                    repository.localDatasource.getLeaders(period)
                },
                {
                    val resource = repository.api.getLeaders(period)
                    if (resource.isSuccess()) {
                        resource.data?.data?.let {
                            // Writes to the cache only when the call succeeded and returned a
                            // list; a failed response or null data leaves the previous entry
                            // untouched.
                            repository.localDatasource.leadersCacheDao.insert(LeadersCache(period.toString(), it))
                        }
                    }
                    resource
                }
            )
        }
    }

    class LocalDatasource(database: Database) {

        val leadersCacheDao = database.leadersCacheDao()

        suspend fun getLeaders(period: Constants.LeaderBoardPeriod): Resource<List<Leader>> {
            // A cache hit comes back as loading with the cached list, not as success; a miss
            // becomes an error that carries NotInDatabaseException.
            return (leadersCacheDao.getLeadersCache(period.toString())?.let { Resource.loading(it.leaders) } ?: Resource.error<List<Leader>>(NotInDatabaseException())) as Resource<List<Leader>>
        }
    }

}
