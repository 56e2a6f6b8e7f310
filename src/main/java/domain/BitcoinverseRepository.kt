/*
 * Declares the Valtatro contract, which mixes suspend calls that return one Resource with Flows
 * that emit over time. saveRewardClaim stores a reward's walk data by id, getDataForReward yields
 * a ValtatroRewardClaim for a reward id, and claimReward takes such a claim.
 */
package domain

import app.api.Resource
import app.rewards.model.ValtatroReward
import com.android.smiles.model.valtatro.ValtatroLocation
import com.android.smiles.model.valtatro.ValtatroRewardClaim
import com.android.smiles.model.valtatro.ValtatroRewardDetails
import com.android.smiles.repository.valtatro.ValtatroRewardClaimResult
import java.util.LinkedList
import kotlinx.coroutines.flow.Flow

/** Valtatro's data: reward spots on the map, their details, and walks saved and claimed. */
interface BitcoinverseRepository {
    suspend fun saveRewardClaim(rewardId: Long, locations: LinkedList<ValtatroLocation>, magnetometerData: LinkedList<Double>)

    suspend fun claimReward(claim: ValtatroRewardClaim): Resource<ValtatroRewardClaimResult>

    /**
     * The four arguments bound the map area, as latitude and longitude ranges, that the query
     * covers.
     */
    fun getLocations(latMin: Double, latMax: Double, longMin: Double, longMax: Double): Flow<Resource<List<ValtatroReward>>>

    fun getDataForReward(rewardId: Long): Flow<ValtatroRewardClaim>

    /**
     * The details are nullable inside the Resource, so a call can report its status and still
     * carry no reward.
     */
    suspend fun getLocationById(rewardId: Long): Resource<ValtatroRewardDetails?>
}
