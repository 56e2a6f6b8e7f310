/*
 * Asks the Smiles API to check a phone verification code on the IO dispatcher and returns its
 * Resource result unchanged.
 */
package com.android.smiles.usecase.user.verification

import app.api.Resource
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.model.ApiResponse
import dispatchers.DispatchersProvider
import kotlinx.coroutines.withContext

class VerifyPhoneNumberCodeUseCase(
    private val smilesApi: SmilesApi,
    private val dispatchers: DispatchersProvider
) {
    suspend operator fun invoke(
        scratchCode: String
    ): Resource<ApiResponse<Any>> = withContext(dispatchers.io) {
        // The scratch code is passed through as the code argument without trimming or validation.
        smilesApi.checkPhoneVerificationCode(
            code = scratchCode
        )
    }
}
