/*
 * Fulfils the people search by handing the query unchanged to the API and returning the wrapped
 * result as it comes, with no mapping.
 */
package smiles.chess.ai

import app.api.Resource
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.ResponseUserInfo
import r6.SearchPeopleRepository

/** The people search through the API (POST user/search). */
class SmilesRepositoryImpl(private val api: SmilesApi) : SearchPeopleRepository {
    override suspend fun search(query: String): Resource<ApiResponse<List<ResponseUserInfo>>> =
        api.searchPeople(query)
}
