/*
 * Builds the achievements flow by handing createFlow the session's rewards value, the caller's
 * data source, a loader that reads the achievement DAO and a loader that calls the API. The local
 * loader removes expired rows before reading. The network loader writes successful results into
 * the same DAO, so later local reads return them.
 */
package com.android.smiles.repository.achievements

import achievements.AchievementsRepository
import app.ads2.SessionManager
import com.android.smiles.core.DataSource
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.core.database.Database
import com.android.smiles.exception.NotInDatabaseException
import com.android.smiles.model.response.AchievementResponse
import com.android.smiles.repository.ApiResponseMapper
import app.api.Resource
import app.dao.AchievementDao

class AchievementsRepositoryImpl(
    private val api: SmilesApi,
    database: Database,
    private val appHelper: SessionManager
) : AchievementsRepository {

    private val local = Local(database.getAchievementDao())


    override fun observeAchievements(
        source: DataSource
    ) = ApiResponseMapper.createFlow(
        { appHelper.rewardsValue },
        source,
        {
            // Timestamps are stored in epoch seconds
            val now = System.currentTimeMillis() / 1000L
            // Integer division truncates, so 90,500 ms becomes 90 s, and rows are compared against
            // that whole-second value.
            local.dao.deleteExpired(now)
            local.listAchievements()
        },
        {
            val resp = api.listAchievements()
            val achievements = resp.data?.data
            // The response is returned whether or not it succeeded; only a success with a non-null
            // list is cached.
            if (resp.isSuccess() && achievements != null) {
                local.dao.insertAll(achievements)
            }
            resp
        }
    )

    class Local(val dao: AchievementDao) {

        suspend fun listAchievements(): Resource<List<AchievementResponse>> {
            // An empty or null result counts as absent and yields a NotInDatabaseException error;
            // cached rows come back as loading, not success.
            return dao.getAchievements()?.takeIf { it.isNotEmpty() }?.let {
                Resource.loading(it)
            } ?: Resource.error(NotInDatabaseException())
        }

    }
}
