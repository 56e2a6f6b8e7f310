package com.android.smiles.repository

import app.api.Resource
import com.android.smiles.core.DataSource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.ApiResponseStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Builds a repository's flow from a database read and an API call, in the order [DataSource]
 * asks for. Database results are wrapped in an [ApiResponse] carrying the stored rewards value.
 */
object ApiResponseMapper {

    fun <T> createFlow(
        fetchState: suspend () -> Int,
        source: DataSource,
        getFromDatabase: suspend () -> Resource<T>,
        getFromApi: suspend () -> Resource<ApiResponse<T>>,
    ): Flow<Resource<ApiResponse<T>>> = flow {
        when (source) {
            DataSource.API -> emit(getFromApi())
            DataSource.DATABASE -> emit(toApiResponse(getFromDatabase(), fetchState()))
            DataSource.API_DATABASE_BACKUP -> {
                val remote = getFromApi()
                emit(if (remote.isSuccess()) remote else toApiResponse(getFromDatabase(), fetchState()))
            }
            DataSource.DATABASE_API_BACKUP -> {
                val local = getFromDatabase()
                emit(if (local.isError()) getFromApi() else toApiResponse(local, fetchState()))
            }
            DataSource.DATABASE_THEN_API -> {
                val local = getFromDatabase()
                if (!local.isError()) emit(toApiResponse(local, fetchState()))
                emit(getFromApi())
            }
        }
    }

    fun <T> toApiResponse(resource: Resource<T>, rewards: Int): Resource<ApiResponse<T>> =
        Resource(resource.status, ApiResponse(resource.data, rewards, ApiResponseStatus(200, "OK")), resource.error, resource.message)
}
