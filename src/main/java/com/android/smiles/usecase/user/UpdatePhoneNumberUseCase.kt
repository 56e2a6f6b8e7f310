/*
 * Sends a phone number update through the API on the IO dispatcher and returns its Resource
 * response as it is, so callers must check its state themselves.
 */
package com.android.smiles.usecase.user

import app.api.Resource
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.User
import dispatchers.DispatchersProvider as FlowBuilder
import kotlinx.coroutines.withContext

class UpdatePhoneNumberUseCase(
    private val api: SmilesApi,
    private val dispatchers: FlowBuilder
) {

    suspend operator fun invoke(phoneNumber: String): Resource<ApiResponse<User>> {
        return withContext(dispatchers.io) {
            return@withContext api.updatePhoneNumber(phoneNumber)
        }
    }
}
