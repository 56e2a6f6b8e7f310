package com.android.smiles.repository

import app.api.Resource
import com.android.smiles.core.DataSource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.ApiResponseStatus
import com.android.smiles.model.ApiResponseWithFriendship
import com.android.smiles.model.response.ResponseUserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import relation.UserWithFriendship

/**
 * Both converters always put 200 "OK" in the inner status. Any failure is carried only by
 * Resource.status and error.
 */
object ApiResponseMapper {

    /**
     * Converts a regular [Resource] to a [Resource] of [ApiResponse].
     */
    fun <T> toApiResponse(
        resource: Resource<T>,
        rewards: Int
    ): Resource<ApiResponse<T>> =
        Resource(
            status = resource.status,
            data = ApiResponse(
                data = resource.data,
                rewards = rewards,
                status = ApiResponseStatus(200, "OK")
            ),
            error = resource.error,
            message = null,
        )

    /**
     * Converts a Resource(FriendshipResponse) to a Resource(ApiResponseWithFriendship).
     * FriendshipResponse wraps UserInfo, FriendshipDetails and friends — all nested at different levels,
     * while ApiResponseWithFriendship needs them as flat top-level fields.
     */
    fun toApiResponseWithFriendship(
        resource: Resource<UserWithFriendship>,
        rewards: Int
    ): Resource<ApiResponseWithFriendship<ResponseUserInfo>> {
        val data = resource.data
        // Flattened fields are null when any enclosing level is null. The wrapper itself is always
        // built.
        return Resource(
            status = resource.status,
            data = ApiResponseWithFriendship(
                data = data?.user?.userInfo,
                rewards = rewards,
                status = ApiResponseStatus(200, "OK"),
                friendshipDetails = data?.details,
                friendshipList = data?.user?.friends
            ),
            error = resource.error,
            message = null,
        )
    }

    /**
     * The repositories' flow: [DataSourceHandler.handle]'s strategy for each DataSource, with the
     * stored rewards value around local results.
     */
    fun <T> createFlow(
        fetchState: suspend () -> Int,
        source: DataSource,
        getFromDatabase: suspend () -> Resource<T>,
        getFromApi: suspend () -> Resource<ApiResponse<T>>,
    ): Flow<Resource<ApiResponse<T>>> = DataSourceHandler.handle(source, getFromApi, getFromDatabase, fetchState)
}

object DataSourceHandler {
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
            DataSource.API -> emit(fetchRemote())

            // Arguments run left to right, so fetchLocal completes before fetchDelay is called.
            DataSource.DATABASE -> emit(ApiResponseMapper.toApiResponse(fetchLocal(), fetchDelay()))

            DataSource.API_DATABASE_BACKUP -> {
                val remoteResponse = fetchRemote()
                // Local data is read only when the remote result is not a success.
                if (remoteResponse.isSuccess()) {
                    emit(remoteResponse)
                } else {
                    emit(ApiResponseMapper.toApiResponse(
                        fetchLocal(),
                        fetchDelay()
                    ))
                }
            }

            DataSource.DATABASE_API_BACKUP -> {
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
            DataSource.DATABASE_THEN_API -> {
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
        fetchLocal: suspend () -> Resource<UserWithFriendship>,
        fetchDelay: suspend () -> Int
    ): Flow<Resource<ApiResponseWithFriendship<ResponseUserInfo>>> = flow {
        when (source) {
            DataSource.API -> emit(fetchRemote())

            DataSource.DATABASE -> emit(
                ApiResponseMapper.toApiResponseWithFriendship(
                    fetchLocal(),
                    fetchDelay()
                )
            )

            DataSource.API_DATABASE_BACKUP -> {
                val remoteResponse = fetchRemote()
                if (remoteResponse.isSuccess()) {
                    emit(remoteResponse)
                } else {
                    emit(ApiResponseMapper.toApiResponseWithFriendship(fetchLocal(), fetchDelay()))
                }
            }

            DataSource.DATABASE_API_BACKUP -> {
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
            DataSource.DATABASE_THEN_API -> {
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

    /**
     * The flow emits exactly one value and re-runs the lambdas on each collection. API runs
     * only remotePair. Every other source runs localPair and then dbVersion.
     */
    fun <T> handle(
        dbVersion: suspend () -> Int,
        dataSource: DataSource,
        localPair: suspend () -> Resource<T>,
        remotePair: suspend () -> Resource<ApiResponse<T>>,
    ): Flow<Resource<ApiResponse<T>>> =
        flow {
            // remote data comes wrapped by the api, local data gets wrapped with the stored rewards value
            if (dataSource == DataSource.API)
                emit(remotePair())
            else
                emit(ApiResponseMapper.toApiResponse(localPair(), dbVersion()))
        }

    /**
     * Same strategy per DataSource as handle, with the stored rewards value around local results.
     */
    fun <T> handleWriteLocalAndRemoteWithRewards(
        fetchRewards: suspend () -> Int,
        source: DataSource,
        fetchLocal: suspend () -> Resource<T>,
        fetchRemote: suspend () -> Resource<ApiResponse<T>>,
    ): Flow<Resource<ApiResponse<T>>> = handle(source, fetchRemote, fetchLocal, fetchRewards)
}
