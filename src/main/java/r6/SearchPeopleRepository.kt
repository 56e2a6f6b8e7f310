package r6

import app.api.Resource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.ResponseUserInfo

/** Finds users whose name or username matches the typed text. */
interface SearchPeopleRepository {
    suspend fun search(query: String): Resource<ApiResponse<List<ResponseUserInfo>>>
}
