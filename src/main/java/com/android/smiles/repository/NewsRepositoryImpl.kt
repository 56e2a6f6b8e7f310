/*
 * News items are fetched through ApiResponseMapper.createFlow, which gets the requested
 * DataSource, a state supplier reading the session store's rewards value, a database reader and an
 * API fetcher. The database reader returns cached rows as a loading resource, or an error when
 * there are none. The API fetcher writes successful, non-empty results into the same DAO before
 * passing the raw response on.
 */
package com.android.smiles.repository

import app.ads2.SessionManager
import app.api.Resource
import app.dao.NewsDao
import app.repository.NewsRepository
import com.android.smiles.core.DataSource
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.core.database.Database
import com.android.smiles.exception.NotInDatabaseException
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.News
import kotlinx.coroutines.flow.Flow

class NewsRepositoryImpl(
    private val api: SmilesApi,
    databaseBuilder: Database,
    private val store: SessionManager
) : NewsRepository {
    private val localData: LocalData = LocalData(databaseBuilder)

    class LocalData(databaseBuilder: Database) {
        val newsDao: NewsDao = databaseBuilder.getNewsDao()

        suspend fun getNews(): Resource<List<News>> {
            // fetch from db
            val dbNews = newsDao.getAllNews()
            // Null and empty results are both reported as a NotInDatabaseException error rather
            // than as an empty list.
            if (dbNews.isNullOrEmpty())
                return Resource.error<List<News>>(NotInDatabaseException()) as Resource<List<News>>
            else return Resource.loading(dbNews) as Resource<List<News>>
        }
    }

    override fun invoke(source: DataSource): Flow<Resource<ApiResponse<List<News>>>> =
        ApiResponseMapper.createFlow(
            fetchState = { store.rewardsValue },
            source = source,
            getFromDatabase = { localData.getNews() },
            getFromApi = {
                val response = api.getNews()
                val data = response.data?.data
                if (response.isSuccess() && data != null) {
                    // cache the fetched news
                    if (data.isNotEmpty())
                        // Only non-empty successful payloads are stored, so an empty API reply
                        // leaves the cache untouched.
                        localData.newsDao.insertAll(data)
                }
                response
            }
        )
}
