/*
 * Asks the Smiles API to start phone number verification, switching to the IO dispatcher so
 * callers on the main thread can invoke it safely.
 */
package com.android.smiles.usecase.user.verification

import app.api.Resource
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.model.ApiResponse
import dispatchers.DispatchersProvider
import kotlinx.coroutines.withContext

class VerifyPhoneNumberUseCase(
    private val smilesApi: SmilesApi,
    private val dispatchers: DispatchersProvider
) {
    suspend operator fun invoke(): Resource<ApiResponse<Any>> = withContext(dispatchers.io) {
        smilesApi.verifyPhoneNumber()
    }
}
