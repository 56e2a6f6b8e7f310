package com.android.smiles.repository

import app.api.Resource
import app.friendship.FriendshipResponse
import com.android.smiles.core.DataSource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.ApiResponseStatus
import com.android.smiles.model.ApiResponseWithFriendship
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Both converters always put 200 "OK" in the inner status. Any failure is carried only by
 * Resource.status and error.
 */
object DataSourceHandler {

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
        resource: Resource<FriendshipResponse>,
        rewards: Int
    ): Resource<ApiResponseWithFriendship<*>> {
        val data = resource.data
        // Flattened fields are null when any enclosing level is null. The wrapper itself is always
        // built.
        return Resource(
            status = resource.status,
            data = ApiResponseWithFriendship(
                data = data?.user?.userInfo,
                rewards = rewards,
                status = ApiResponseStatus(200, "OK"),
                details = data?.details,
                friends = data?.user?.friends
            ),
            error = resource.error,
            message = null,
        )
    }

    /**
     * The flow emits exactly one value and re-runs the lambdas on each collection. REMOTE runs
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
            if (dataSource == DataSource.REMOTE)
                emit(remotePair())
            else
                emit(toApiResponse(localPair(), dbVersion()))
        }
}
