/*
 * Stores a reward claim's walk (locations and magnetometer readings) in a local database, sends it
 * to the API to claim the reward, and maps API responses to app models. A claim is saved with
 * saveRewardClaim, read back as a Flow through getDataForReward, and submitted through
 * claimReward. claimReward deletes the stored row unless the service answers with a captcha error.
 * getLocations and getLocationById fetch reward spots inside a bounding box or by id and wrap them
 * in Resource. All DAO access goes through one holder created at construction.
 */
package com.android.smiles.repository.valtatro

import app.ads2.SessionManager
import app.api.Resource
import app.dao.ValtatroRewardClaimDao
import app.rewards.model.ValtatroReward
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.core.database.Database
import com.android.smiles.core.database.entity.ValtatroRewardClaimDb
import com.android.smiles.model.valtatro.ValtatroLocation
import com.android.smiles.model.valtatro.ValtatroRewardClaim
import com.android.smiles.model.valtatro.ValtatroRewardDetails
import com.android.smiles.model.request.GetRewardLocationsRequest
import com.android.smiles.model.request.RewardValtatroSessionRequest
import com.android.smiles.model.Status
import com.android.smiles.model.response.ValtatroRewardDetailsDto
import domain.BitcoinverseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import tracking.LocationPoint
import java.util.Arrays
import java.util.LinkedList

class ValtatroRepositoryImpl(
    private val api: SmilesApi,
    database: Database,
    sessionManager: SessionManager
) : BitcoinverseRepository {

    private val daoHolder = ValtatroDaoHolder(database.getValtatroRewardClaimDao())

    override suspend fun saveRewardClaim(
        rewardId: Long,
        locations: LinkedList<ValtatroLocation>,
        magnetometerData: LinkedList<Double>
    ) {
        // Locations are copied into LocationPoint with longitude, latitude and time. Step data is
        // stored as an empty string and accelerometer data as an empty list, so only positions and
        // magnetometer readings persist.
        val claimDb = ValtatroRewardClaimDb(
            rewardId = rewardId,
            locations = LinkedList(locations.map { LocationPoint(long = it.longitude, lat = it.latitude, time = it.timestamp) }),
            stepData = "",
            accelerometerData = LinkedList(),
            magnetometerData = magnetometerData
        )
        daoHolder.dao.insert(claimDb)
    }

    override suspend fun claimReward(claim: ValtatroRewardClaim): Resource<ValtatroRewardClaimResult> {
        // The claim's mData is sent as the data points of the request.
        return claimValtatroReward(claim.rewardId, claim.locations, claim.stepData, claim.mData)
    }

    override fun getLocations(
        latMin: Double,
        latMax: Double,
        longMin: Double,
        longMax: Double
    ): Flow<Resource<List<ValtatroReward>>> = flow {
        val response = api.getLocations(GetRewardLocationsRequest(latMin, latMax, longMin, longMax))
        // A missing outer or inner payload yields an empty list, which is still emitted along with
        // the response status, error and message.
        val list = response.data?.data?.map { ValtatroReward(it.id, it.title, it.satsAmount, it.latitude, it.longitude) } ?: emptyList()
        // The flow emits exactly once per collection, and each collection makes a new request.
        emit(Resource(status = response.status, data = list, error = response.error, message = response.message))
    }

    override fun getDataForReward(rewardId: Long): Flow<ValtatroRewardClaim> {
        // Null rows are dropped, so collectors see nothing until a claim for rewardId is stored.
        // Each stored row is mapped back, and its magnetometer data becomes mData.
        return (daoHolder.dao.observeByRewardId(rewardId) as Flow<ValtatroRewardClaimDb?>)
            .filterNotNull()
            .map { entity ->
                ValtatroRewardClaim(
                    rewardId = entity.rewardId,
                    locations = LinkedList(entity.locations.map { ValtatroLocation(it.long, it.lat, it.time) }),
                    stepData = entity.stepData,
                    mData = entity.magnetometerData
                )
            }
    }

    private suspend fun claimValtatroReward(
        rewardId: Long,
        locations: LinkedList<ValtatroLocation>,
        stepData: String,
        dataPoints: LinkedList<Double>,
    ): Resource<ValtatroRewardClaimResult> {
        // Each location becomes a three-number list in timestamp, latitude, longitude order. For
        // example, timestamp 1000, lat 48.1 and long 11.5 give [1000, 48.1, 11.5].
        val lData = locations.map { location ->
            Arrays.asList<Number>(location.timestamp, location.latitude, location.longitude)
        }

        val response = api.rewardValtatroSession(
            RewardValtatroSessionRequest(
                rewardId,
                stepData,
                dataPoints,
                lData
            )
        )

        // The stored claim is kept only for a retry after the captcha; otherwise the next claim
        // waits for the walk that the service saves then.
        if (response.status != Status.CAPTCHA_ERROR) {
            daoHolder.dao.deleteById(rewardId)
        }

        // resultData is null whenever the response has no payload or no reward, such as on failure.
        val resultData = response.data?.data?.let { payload ->
            payload.valtatroReward?.let { reward ->
                ValtatroRewardClaimResult(
                    numSats = payload.transaction?.numSats ?: 0L,
                    valtatroReward = reward.toDetails()
                )
            }
        }

        // The message comes from the payload's own status, not from response.message as in the
        // other calls.
        return Resource(
            status = response.status,
            data = resultData,
            error = response.error,
            message = response.data?.status?.message
        )
    }

    override suspend fun getLocationById(rewardId: Long): Resource<ValtatroRewardDetails?> {
        val response = api.getLocationById(rewardId)

        val reward = response.data?.toDetails()
        // On error, the mapped reward, if any, is still returned alongside the error.
        return if (response.isError()) {
            Resource.error(error = response.error, data = reward, message = response.message)
        } else {
            Resource.success(data = reward)
        }
    }

    /**
     * Copies each field of the transfer object one to one.
     */
    private fun ValtatroRewardDetailsDto.toDetails() = ValtatroRewardDetails(
        id = id,
        title = title,
        satsAmount = satsAmount,
        latitude = latitude,
        longitude = longitude,
        logoHash = logoHash,
        sponsorUrl = sponsorUrl,
        winningText = winningText
    )

    private class ValtatroDaoHolder(val dao: ValtatroRewardClaimDao)
}
