/*
 * Keeps a Firebase messaging token in local storage and registers it with the server, storing a
 * registered flag so that a token the server has accepted is not sent again.
 */
package com.android.smiles.repository

import com.android.smiles.core.api.SmilesApi
import com.android.smiles.core.database.Database
import com.android.smiles.model.Status
import com.android.smiles.model.device.FirebaseTokenNew

class DeviceDataRepository(private val api: SmilesApi, database: Database) {

    private val tokenDao = database.getDeviceRequestDao()

    suspend fun registerSavedFirebaseTokenNew() {

        val firebaseTokenNew = tokenDao.getFirebaseToken()
        val token = firebaseTokenNew?.token
        // Returns early when nothing is stored, the stored token is null, or it is already
        // registered.
        if (firebaseTokenNew == null || token == null || firebaseTokenNew.isRegistered) return

        val response = api.createFcmToken(token)
        if (response.status == Status.SUCCESS) {
            tokenDao.insertFirebaseToken(FirebaseTokenNew(token = token, isRegistered = true))
        }
    }

    suspend fun saveFirebaseTokenNew(token: String, sendToApi: Boolean) {
        val firebaseTokenNew = tokenDao.getFirebaseToken()
        // A changed token, or the same token not yet registered, is saved and sent again.
        if (firebaseTokenNew != null && firebaseTokenNew.token == token && firebaseTokenNew.isRegistered) return

        // Stored as unregistered before the call, so a failed or skipped send leaves it for
        // registerSavedFirebaseTokenNew to retry.
        tokenDao.insertFirebaseToken(FirebaseTokenNew(token = token))
        if (!sendToApi) return

        val response = api.createFcmToken(token)
        if (response.status == Status.SUCCESS) {
            tokenDao.insertFirebaseToken(FirebaseTokenNew(token = token, isRegistered = true))
        }
    }

    suspend fun getLastSatRewardsCallTimeNew(): Long? {
        return tokenDao.getLastSatRewardsCall()?.lastCallTime
    }
}
