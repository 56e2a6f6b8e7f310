/*
 * Keeps a user's balance history and a shareable image URI, each exposed as a single-delivery live
 * event. refresh runs the balance use case in the view model scope and writes every emitted
 * Resource into the balance event. saveBitmapToFile writes the bitmap as a JPEG on the IO
 * dispatcher, then turns the file into a content URI on the main thread and posts it to the share
 * event.
 */
package com.android.smiles.dialog.bottomsheet.lifetime

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.Resource
import app.di.AppComponent
import app.livedata.SingleLiveEvent
import com.android.smiles.App
import com.android.smiles.model.response.UserHistoryBalanceData
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import logging.ErrorLogger
import balance.GetUserBalanceUseCase
import domain.UserBalanceRepository

class LifetimeSatsViewModel : ViewModel() {
    private val balanceData = SingleLiveEvent<Resource<UserHistoryBalanceData>>()
    val balanceObservable : SingleLiveEvent<Resource<UserHistoryBalanceData>> get() = balanceData

    private val shareUriData = SingleLiveEvent<Uri>()
    val shareUri : SingleLiveEvent<Uri> get() = shareUriData

    /**
     * Lazy, so it is first built inside refresh, after init has assigned the lateinit repository
     * it reads.
     */
    private val userBalanceUseCase by lazy {   GetUserBalanceUseCase(userBalanceRepository) }
    private lateinit var userBalanceRepository: UserBalanceRepository

    init {
        userBalanceRepository = (App.appComponent as AppComponent)
            .userBalanceRepository.get()
    }

    /**
     * Each call starts a separate collection, and earlier ones are not cancelled.
     */
    fun refresh() {
        viewModelScope.launch {
            userBalanceUseCase().collect(BalanceCollector(this@LifetimeSatsViewModel))
        }
    }

    private class BalanceCollector( private val viewModel : LifetimeSatsViewModel) : FlowCollector<Resource<UserHistoryBalanceData>>{
        override suspend fun emit(value: Resource<UserHistoryBalanceData>) {
            // Setting value directly works because emit runs on the collecting coroutine, which
            // viewModelScope starts on the main dispatcher.
            viewModel.balanceData.value = value
        }
    }

    fun saveBitmapToFile(mediaStorageDir : File, bitmap: Bitmap, context : Context) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                var uri: Uri? = null
                try {
                    mediaStorageDir.mkdirs()
                    // The name is fixed, so each call overwrites the image from the previous call.
                    val file = File(mediaStorageDir,"shared_image.jpg")
                    FileOutputStream(file).use { fos ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.flush()
                    }
                    // The content URI has to be published on the main thread
                    withContext(Dispatchers.Main) {
                        uri = FileProvider.getUriForFile(
                            context,
                            "com.smilesbitcoin.smiles",
                            file
                        )
                        shareUriData.value = uri!!
                    }
                } catch (e: IOException) {
                    ErrorLogger.d(e)
                }
            }
        }
    }
}
