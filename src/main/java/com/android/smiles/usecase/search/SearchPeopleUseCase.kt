/*
 * Runs a people search through the repository and reports either the result list or an error
 * status to the consumer. The constructor takes concrete types but stores them as the
 * SearchPeopleRepository and SearchPeopleConsumer interfaces, so only those interfaces' members
 * are used.
 */
package com.android.smiles.usecase.search

import app.api.Resource
import com.android.smiles.fragment.search.SearchPeopleViewModel
import com.android.smiles.model.ApiResponseStatus
import com.android.smiles.model.Status
import com.android.smiles.model.response.ResponseUserInfo
import smiles.chess.ai.SmilesRepositoryImpl
import r6.SearchPeopleConsumer
import r6.SearchPeopleRepository

class SearchPeopleUseCase(
    smilesRepositoryImpl: SmilesRepositoryImpl,
    searchPeopleConsumer: SearchPeopleViewModel
) {
    private val repository: SearchPeopleRepository

    private val consumer: SearchPeopleConsumer

    init {
        repository = smilesRepositoryImpl
        consumer = searchPeopleConsumer
    }

    suspend fun search(query: String) {
        val resource = repository.search(query)
        // The error is rebuilt from the body's status, so onSearchStatus receives null when the
        // body or its status is absent.
        if (resource.status === Status.ERROR) {
            consumer.onSearchStatus(resource.data?.let { it1 ->
                it1.status?.let { Resource.error(resource.error, it) as Resource<ApiResponseStatus> }
            })
        } else {
            // The body's data is cast to a list of ResponseUserInfo, and when the body or that
            // list is null, an error carrying a NullPointerException is reported instead.
            resource.data?.let{(it.data as List<ResponseUserInfo>?)}?.let {
                consumer.onSearchResults(
                    it
                )
            } ?: consumer.onSearchStatus(Resource.error<ApiResponseStatus>(NullPointerException("search data is null")) as Resource<ApiResponseStatus>)
        }
    }
}
