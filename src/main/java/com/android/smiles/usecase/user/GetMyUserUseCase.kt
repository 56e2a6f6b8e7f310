/*
 * Loads the signed-in user from the repository on the IO dispatcher, reads only the first emission
 * of its flow, and turns that response into a Result that holds the nested User or a failure.
 */
package com.android.smiles.usecase.user

import com.android.smiles.core.DataSource
import com.android.smiles.model.response.User
import com.android.smiles.repository.UserProfileRepository
import dispatchers.DispatchersProvider as FlowBuilder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class GetMyUserUseCase(
    private val repository: UserProfileRepository,
    private val dispatchers: FlowBuilder
) {
    suspend operator fun invoke(): Result<User> {
        return withContext(dispatchers.io) {
            // first() suspends until one value arrives and then cancels the flow; a null value
            // becomes the "response is null" failure.
            repository.getMyUser(DataSource.DATABASE_API_BACKUP)
                .first()
                ?.let { response ->
                    val result = if (response.isSuccess() || response.isLoading()) {
                        response.data?.let { Result.success(it) }
                            ?: Result.failure(NullPointerException("data is null"))
                    } else {
                        Result.failure(response.error ?: Exception("Unknown exception"))
                    }
                    result.getOrNull()?.data?.let { userProfileData ->
                        Result.success(userProfileData)
                    } ?: Result.failure(NullPointerException("data is null"))
                } ?: Result.failure(NullPointerException("response is null"))
        }
    }
}
