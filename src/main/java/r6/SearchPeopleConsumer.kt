package r6

import app.api.Resource
import com.android.smiles.model.ApiResponseStatus
import com.android.smiles.model.response.ResponseUserInfo

/** Receives a people search's results, or the status of a failed search. */
interface SearchPeopleConsumer {
    fun onSearchResults(results: List<ResponseUserInfo>)

    fun onSearchStatus(status: Resource<ApiResponseStatus>?)
}
