/*
 * Keeps the screen state for a rewards map and walk in one StateFlow, and sends one-off results
 * (reward details, claim results, captcha retries) through separate SharedFlows. Rewards for the
 * current bounding box are loaded with a 500 ms wait, so a newer call made within that time
 * replaces the pending one. Detail lookups and claims set isLoading until the repository answers.
 * Each user position update recomputes the nearest reward within half a mile as the claimable one.
 */
package com.android.smiles.fragment.valtatro

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppComponent
import app.rewards.model.ValtatroReward
import com.android.smiles.App
import com.android.smiles.model.Status
import com.android.smiles.model.valtatro.ValtatroRewardDetails
import domain.BitcoinverseRepository
import com.android.smiles.repository.valtatro.ValtatroRewardClaimResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class ValtatroViewModel : ViewModel() {

    /**
     * Bounding box passed to getLocations in the order minLat, maxLat, minLong, maxLong.
     */
    data class CoordinatesForLoading(
        val minLat: Double,
        val maxLat: Double,
        val minLong: Double,
        val maxLong: Double
    )

    /**
     * Must be set before loadRewards, which does nothing while this is null.
     */
    var coordinates: CoordinatesForLoading? = null

    private var rewardsJob: Job? = null

    private var claimableRewardJob: Job? = null

    /**
     * Assigned in init from the app component, before any method can run.
     */
    lateinit var valtatroRepository: BitcoinverseRepository

    fun loadRewards() {
        // Local copy so the null check holds and the launched coroutine uses these bounds even if
        // coordinates changes later.
        val firedCoordinates = coordinates

        if (firedCoordinates != null) {
            // Cancelling the previous job, together with the delay below, means calls less than
            // 500 ms apart only query the repository for the last bounds.
            rewardsJob?.cancel()

            rewardsJob = viewModelScope.launch {
                delay(500)
                valtatroRepository.getLocations(
                    firedCoordinates.minLat,
                    firedCoordinates.maxLat,
                    firedCoordinates.minLong,
                    firedCoordinates.maxLong
                ).collect { resource ->
                    when {
                        // Error resources are ignored and the previous rewards stay. A loading
                        // resource with null data empties the list.
                        resource.isSuccess() || resource.isLoading() -> {
                            val rewards = resource.data ?: emptyList()

                            mutableState.update { it ->
                                it.copy(
                                    rewards = rewards,
                                    errorMessage = null
                                )
                            }
                        }
                    }
                }
            }

            // Runs at once, before the launched job finishes its delay.
            mutableState.update {
                it.copy(
                    isShowSearchVisible = false,
                    errorMessage = null
                )
            }
        }
    }

    init {
        valtatroRepository = (App.appComponent as AppComponent).valtatroRepository.get()
    }

    data class State(
        val rewards: List<ValtatroReward>,
        val isWalking: Boolean,
        val isShowSearchVisible: Boolean,
        val isLoading: Boolean,
        val errorMessage: String?,
        val claimableReward: ValtatroReward?,
    )

    val mutableState = MutableStateFlow(
        State(
            rewards = listOf(),
            isWalking = false,
            isShowSearchVisible = false,
            isLoading = false,
            errorMessage = null,
            claimableReward = null,
        )
    )

    val state: StateFlow<State> = mutableState

    /**
     * With one extra buffer slot and DROP_OLDEST, tryEmit never fails. Only the newest pending
     * value is kept for a slow collector. Because there is no replay, values sent with no
     * collector are lost.
     */
    private val rewardDetailsEvents = MutableSharedFlow<ValtatroRewardDetails>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val rewardDetailsFlow: SharedFlow<ValtatroRewardDetails> = rewardDetailsEvents

    private val claimResultEvents = MutableSharedFlow<ValtatroRewardClaimResult?>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val claimResultFlow: SharedFlow<ValtatroRewardClaimResult?> = claimResultEvents

    var userLatitude: Double? = null
    var userLongitude: Double? = null

    /**
     * Has no buffer, so emit suspends until every current collector takes the value.
     */
    private val retryEvents = MutableSharedFlow<() -> Unit>()

    val retryFlow: SharedFlow<() -> Unit> = retryEvents

    fun toggleWalking() {
        if (mutableState.value.isWalking) {
            mutableState.update {
                it.copy(
                    isWalking = false,
                    errorMessage = null
                )
            }
        } else {
            mutableState.update {
                it.copy(
                    isWalking = true,
                    errorMessage = null
                )
            }
        }
    }

    /** Ends the walk; the fragment's state collector then stops the service. */
    fun stopTracking() {
        // Same result as toggleWalking when it is walking, but idempotent.
        mutableState.update { it.copy(isWalking = false, errorMessage = null) }
    }

    override fun onCleared() {
        rewardsJob?.cancel()

        rewardsJob = null
    }

    /**
     * isLoading is set before the request and cleared on both branches.
     */
    fun getLocationInfoById(id: Long) {
        mutableState.update {
            it.copy(
                isLoading = true,
                errorMessage = null
            )
        }
        viewModelScope.launch {
            val resource = valtatroRepository.getLocationById(id)

            if (resource.isError()) {
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = resource.message
                    )
                }
            } else {
                mutableState.update { it -> it.copy(isLoading = false, errorMessage = null) }

                // A success with null data clears loading but sends no details event.
                resource.data?.let { rewardDetailsEvents.tryEmit(it) }
            }
        }
    }

    fun claimReward(rewardId: Long) {
        mutableState.update {
            it.copy(
                isLoading = true,
                errorMessage = null
            )
        }
        viewModelScope.launch {
            // Uses only the first emitted value. first() throws if the flow completes without
            // emitting.
            val dataForReward = valtatroRepository.getDataForReward(rewardId).first()

            val submitClaimResource = valtatroRepository.claimReward(dataForReward)

            if (submitClaimResource.isSuccess()) {
                // The claim result is sent even when its data is null.
                claimResultEvents.emit(submitClaimResource.data)

                mutableState.update {
                    it.copy(
                        isWalking = false,
                        isLoading = false,
                        errorMessage = null,
                    )
                }
            } else {
                // On a captcha error, a lambda that repeats the same claim is sent so a collector
                // can run it. Other failures only set the error message.
                if (submitClaimResource.status == Status.CAPTCHA_ERROR) {
                    retryEvents.emit { claimReward(rewardId) }
                }

                mutableState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = submitClaimResource.message
                    )
                }
            }
        }
    }

    fun onUserLocationUpdated(
        rewards: List<ValtatroReward>,
        longitude: Double,
        latitude: Double
    ) {
        // Only the latest position writes claimableReward, so a slower earlier computation can't
        // overwrite it.
        claimableRewardJob?.cancel()

        claimableRewardJob = viewModelScope.launch {
            // Sorts on the Default dispatcher by distance from the user, then takes the first
            // reward within half a mile, which is the nearest one, or null. For example, rewards
            // at 0.8, 0.3 and 0.4 miles give the 0.3 mile reward. With none under 0.5, the result
            // is null.
            val claimableReward =
                withContext(Dispatchers.Default) {
                    rewards.sortedBy { it.distanceInMiles(longitude = longitude, latitude = latitude) }
                        .asSequence()
                        .filter {
                            it.isWithinHalfMile(
                                longitude = longitude,
                                latitude = latitude
                            )
                        }
                        .firstOrNull {
                            it.isWithinHalfMile(
                                longitude = longitude,
                                latitude = latitude
                            )
                        }
                }

            mutableState.update { it ->
                it.copy(
                    claimableReward = claimableReward
                )
            }
        }
    }

    fun ValtatroReward.isWithinHalfMile(
        longitude: Double,
        latitude: Double,
    ): Boolean {
        // Inclusive: a reward at exactly 0.5 miles counts.
        return distanceInMiles(longitude, latitude ) <= 0.5
    }

    fun ValtatroReward.distanceInMiles(
        longitude: Double,
        latitude: Double
    ): Double {
        // distanceBetween writes the distance in meters to index 0. One slot is enough because
        // bearings are not read.
        val results = FloatArray(1)

        // The start point is the user's position and the end point is the reward's.
        Location.distanceBetween(
            latitude,
            longitude,
            this.latitude,
            this.longitude,
            results
        )

        // For example, 804.672 m / 1609.344 gives 0.5 miles, which isWithinHalfMile accepts.
        return results[0] / 1609.344 /* meters per mile */
    }
}
