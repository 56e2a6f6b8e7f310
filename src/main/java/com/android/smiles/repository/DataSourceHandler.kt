package com.android.smiles.repository

import app.api.Resource
import com.android.smiles.core.DataSource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.ApiResponseWithFriendship
import com.android.smiles.model.response.ResponseUserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import local.LocalUserInfo

class DataSourceHandler {
    /**
     * Returns a cold flow, so nothing is fetched until it is collected, and each collection runs
     * the fetches again. Most modes emit one value; LOCAL_FOLLOWED_BY_REMOTE can emit two.
     */
    fun <T> handle(
        source: DataSource, // the data source to handle
        fetchRemote: suspend () -> Resource<ApiResponse<T>>, // fetching data from the remote source
        fetchLocal: suspend () -> Resource<T>,
        fetchDelay: suspend () -> Int
    ): Flow<Resource<ApiResponse<T>>> = flow {
        when (source) {
            DataSource.REMOTE -> emit(fetchRemote())

            // Arguments run left to right, so fetchLocal completes before fetchDelay is called.
            DataSource.LOCAL -> emit(ApiResponseMapper.toApiResponse(fetchLocal(), fetchDelay()))

            DataSource.REMOTE_FALLBACK_LOCAL -> {
                val remoteResponse = fetchRemote()
                // Local data is read only when the remote result is not a success.
                if (remoteResponse.isSuccess()) {
                    emit(remoteResponse)
                } else {
                    ApiResponseMapper.toApiResponse(
                        fetchLocal(),
                        fetchDelay()
                    )
                }
            }

            DataSource.LOCAL_FALLBACK_REMOTE -> {
                val localResponse = fetchLocal() // First try local data
                // A loading local result counts as available, so remote is not called in that
                // case.
                if (localResponse.isSuccess() || localResponse.isLoading()) {
                    emit(
                        ApiResponseMapper.toApiResponse(
                            localResponse,
                            fetchDelay()
                        )
                    ) // Emit local data if available or loading
                } else {
                    emit(fetchRemote()) // Fallback to remote data if local data is not available.
                }
            }

            // Remote is always fetched after the local step, so collectors get local then remote,
            // or only remote when local is neither success nor loading.
            DataSource.LOCAL_FOLLOWED_BY_REMOTE -> {
                val localResponse = fetchLocal()// First try local data
                if (localResponse.isSuccess() || localResponse.isLoading()) {
                    emit(
                        ApiResponseMapper.toApiResponse(
                            localResponse,
                            fetchDelay()
                        )
                    ) // Emit local data if available or loading
                }
                emit(fetchRemote()) // Then fetch from remote
            }
        }
    }

    /**
     * Same strategy per DataSource as handle, but local LocalUserInfo results are mapped into a
     * friendship response.
     */
    fun handleWithFriendship(
        source: DataSource, // the data source to handle
        fetchRemote: suspend () -> Resource<ApiResponseWithFriendship<ResponseUserInfo>>, // fetching data from the remote source
        fetchLocal: suspend () -> Resource<LocalUserInfo>,
        fetchDelay: suspend () -> Int
    ): Flow<Resource<ApiResponseWithFriendship<ResponseUserInfo>>> = flow {
        when (source) {
            DataSource.REMOTE -> emit(fetchRemote())

            DataSource.LOCAL -> emit(
                ApiResponseMapper.toApiResponseWithFriendship(
                    fetchLocal(),
                    fetchDelay()
                )
            )

            DataSource.REMOTE_FALLBACK_LOCAL -> {
                val remoteResponse = fetchRemote()
                if (remoteResponse.isSuccess()) {
                    emit(remoteResponse)
                } else {
                    ApiResponseMapper.toApiResponse(fetchLocal(), fetchDelay())
                }
            }

            DataSource.LOCAL_FALLBACK_REMOTE -> {
                val localResponse = fetchLocal() // First try local data
                if (localResponse.isSuccess() || localResponse.isLoading()) {
                    emit(
                        ApiResponseMapper.toApiResponseWithFriendship(
                            localResponse,
                            fetchDelay()
                        )
                    )
                } else {
                    emit(fetchRemote()) // Fallback to remote data if local data is not available.
                }
            }

            // As in handle, remote always follows, so up to two values are emitted.
            DataSource.LOCAL_FOLLOWED_BY_REMOTE -> {
                val localResponse = fetchLocal()// First try local data
                if (localResponse.isSuccess() || localResponse.isLoading()) {
                    emit(
                        ApiResponseMapper.toApiResponseWithFriendship(
                            localResponse,
                            fetchDelay()
                        )
                    ) // Emit local data if available or loading
                }
                emit(fetchRemote()) // Then fetch from remote
            }
        }
    }
}
