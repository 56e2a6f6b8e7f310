/*
 * Loads fortune wheel state from the repository and reports each result to the view model through
 * callbacks rather than return values. getRemainingTime fetches the next-wheel timing, and
 * playSponsored requests a sponsored spin. Both unwrap the repository result's data as an
 * ApiResponse and then its inner data as the expected payload type. Failures and null payloads
 * both become Resource.error values sent to onApiStatusChanged. Only playSponsored handles a
 * captcha status, which it does by registering itself as a pending action on the view model
 * instead of reporting an error.
 */
package com.android.smiles.usecase.fortunewheel

import app.api.Resource
import com.android.smiles.dialog.bottomsheet.fortunewheel.FortuneWheelViewModel
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.Status
import com.android.smiles.model.response.FortuneWheelData
import com.android.smiles.model.response.NextFortuneWheelResponse
import smiles.chess.ai.FortuneWheelRepository

class FortuneWheelUseCase(
    private val fortuneWheelRepository: FortuneWheelRepository,
    private val fortuneWheelConsumer:FortuneWheelViewModel,
) {

    suspend fun  getRemainingTime(): Unit {
        val resultBody = fortuneWheelRepository.fetchRemainingTime()

        if (resultBody.status == Status.ERROR) {
            // On error, the envelope's status is passed along with the error. If the data or its
            // status is null, the let is skipped and null is passed to onApiStatusChanged.
            fortuneWheelConsumer.onApiStatusChanged((resultBody.data as ApiResponse<*>?)?.status?.let {
                Resource.error(resultBody.error, it)
            })
        } else {
            val response = resultBody.data as ApiResponse<*>?
            val responseData = response?.data as NextFortuneWheelResponse?
            if (responseData == null) {
                fortuneWheelConsumer.onApiStatusChanged(
                    Resource.error(NullPointerException("fortune wheel data is null. $responseData"))
                )
            } else {
                fortuneWheelConsumer.onNextFortuneWheelLoaded(response as ApiResponse<NextFortuneWheelResponse>)
            }
        }
    }

    suspend fun playSponsored(): Unit {
        val resultBody = fortuneWheelRepository.fetchSponsoredPlay()

        if (resultBody.isError()) {
            if(resultBody.status==Status.CAPTCHA_ERROR) {
                // retry the sponsored play once the captcha is solved
                fortuneWheelConsumer.setPendingAction{
                    playSponsored()
                }
            }else {
                fortuneWheelConsumer.onApiStatusChanged((resultBody.data as ApiResponse<*>?)?.status?.let {
                    Resource.error(resultBody.error, it)
                })
            }
        } else {
            val response = resultBody.data as ApiResponse<*>?
            val responseData = response?.data as FortuneWheelData?
            if (responseData == null) {
                fortuneWheelConsumer.onApiStatusChanged(
                    Resource.error(NullPointerException("fortune wheel data is null. $responseData"))
                )
            } else {
                fortuneWheelConsumer.onFortuneWheelLoaded(response as ApiResponse<FortuneWheelData>)
            }
        }
    }
}
