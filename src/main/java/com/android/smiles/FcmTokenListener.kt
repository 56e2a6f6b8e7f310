/*
 * Handles the result of the FCM token request. A failure is only logged. A successful token is
 * logged and then saved through the device data repository on an IO coroutine, with sendToApi set
 * to false.
 */
package com.android.smiles

import app.di.AppComponent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.ErrorLogger

class FcmTokenListener : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            ErrorLogger.d("Fetching FCM registration token failed: ${task.exception}")
            return
        }

        // Get new FCM registration token
        val token = task.result as String
        ErrorLogger.d("FCM token: $token")
        // The repository is fetched and called on IO, so the completion callback returns right
        // away.
        CoroutineScope(Dispatchers.IO).launch {
            val appComponent = App.AppHolder.getAppComponent() as AppComponent
            val repository = appComponent.deviceDataRepository.get()
            repository.saveFirebaseTokenNew(token, sendToApi = false)
        }
    }

}
