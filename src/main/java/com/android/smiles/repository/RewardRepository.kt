package com.android.smiles.repository

import app.api.Resource
import logging.ErrorLogger
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.core.database.Database
import com.android.smiles.model.Status
import com.android.smiles.model.device.EnqueuedRequestRewardNew
import com.android.smiles.model.device.LastSatRewardsCallNew
import com.android.smiles.model.error.TooFrequentCallError
import com.android.smiles.model.request.RequestRewardActivity
import com.android.smiles.model.response.ResponseClaimSats
import java.util.Calendar
import java.util.Date

class RewardRepository(
    private val api: SmilesApi,
    private val database: Database,
    private val deviceDataRepository: DeviceDataRepository
) {
    /**
     * While a claim is in flight, sendRequest answers loading(null) instead of starting a second
     * call.
     */
    private var isSending = false

    /**
     * Takes enqueued requests and forms one
     *  only from data from the current day
     */
    suspend fun formEnqueuedRewardsRequest(): RequestRewardActivity? {
        // Truncate now to local midnight, so only requests enqueued today are summed. A call at
        // 14:30 drops anything stamped yesterday.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val startOfToday = calendar.timeInMillis
        // A null result from the dao returns null. An empty filtered list sums to a walking
        // request of 0 steps.
        val enqueuedRequests = database.getDeviceRequestDao().getEnqueuedRequests()
            ?.filter { it.timeOfCallMs >= startOfToday }
            ?.map { it.stepsCount } ?: return null
        return RequestRewardActivity.ActivityFactory.createWalking(enqueuedRequests.sum())
    }

    /**
     * Checks if difference between current time and time of the last call exceeded 10 mins
     * @return true if there was no calls previously
     */
    private suspend fun isAllowedToClaimReward(): Boolean {
        val lastSatRewardsCallTimeMs =
            deviceDataRepository.getLastSatRewardsCallTimeNew() ?: return true
        // Strictly greater than 600,000 ms, so a call exactly 10 minutes after the last one is
        // still refused.
        val now = Date().time
        // allow only 1 call per 10 minutes
        return (now - lastSatRewardsCallTimeMs) > 10 * 60_000
    }

    /**
     * Takes processed rewards request and
     * 1. Checks if the call is too frequent
     * 2. Enqueues requests if current one is too frequent
     * 3. Adds enqueued steps to the current request
     * 4. Performs request
     * 5. Updates last time written to db table with last calls shown
     */
    suspend fun rewardActivity(activity: RequestRewardActivity): Resource<ResponseClaimSats> {
        // Refused steps are stored with their call time and added to the next allowed claim made
        // on the same day.
        if (!isAllowedToClaimReward()) {
            // enqueue the current request
            database.getDeviceRequestDao().insertEnqueuedRequest(
                EnqueuedRequestRewardNew(
                    activity.steps,
                    id = 0,
                    timeOfCallMs = Date().time
                )
            )
            return Resource.error(TooFrequentCallError())
        }

        // Taken before the network call, so the stored last-call time is the send time, not the
        // completion time.
        val currentTime = Date().time

        // form one request from enqueued
        val enqueuedRequests = formEnqueuedRewardsRequest()
        val request = RequestRewardActivity.ActivityFactory.createWalking(
            activity.steps + (enqueuedRequests?.steps ?: 0)
        )
        val response = sendRequest(request)

        // On failure, or on loading from an overlapping send, neither the last-call time nor the
        // enqueued requests change, so the queued steps are retried next time.
        if (response.status != Status.SUCCESS)
            return response

        // update db with the latest time if request didn't fail
        // cache current time and steps count
        database.getDeviceRequestDao().apply {
            insertLastSatRewardsCall(
                LastSatRewardsCallNew(
                    lastCallTime = currentTime
                )
            )
        }
        // delete the enqueued requests
        database.getDeviceRequestDao().deleteOutdatedEnqueuedRequests()
        return response
    }

    private suspend fun sendRequest(request: RequestRewardActivity): Resource<ResponseClaimSats> {
        if (isSending)
            return Resource.loading(null)

        isSending = true
        val response = try {
            ErrorLogger.log("Sending claim rewards request")
            api.rewardActivity(request)
        } finally {
            isSending = false
        }
        return if (response.isSuccess())
            Resource.success(data = response.data?.data!!)
        else
            Resource(response.status, null, response.error, null)
    }

    /** Drops every enqueued claim request. */
    suspend fun removeAll() {
        database.getDeviceRequestDao().deleteOutdatedEnqueuedRequests()
    }
}
