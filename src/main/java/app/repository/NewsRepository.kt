package app.repository

import app.api.Resource
import com.android.smiles.core.DataSource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.News
import kotlinx.coroutines.flow.Flow

/** The news cards: from the database, the API or both, as the source says. */
interface NewsRepository {
    operator fun invoke(source: DataSource): Flow<Resource<ApiResponse<List<News>>>>

    /** Stored news first and then the API's, or the API's only. */
    fun load(startFromDB: Boolean): Flow<Resource<ApiResponse<List<News>>>> =
        invoke(if (startFromDB) DataSource.DATABASE_THEN_API else DataSource.API)
}
