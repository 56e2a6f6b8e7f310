package app.dao

import com.android.smiles.model.device.EnqueuedRequestRewardNew
import com.android.smiles.model.device.FirebaseTokenNew
import com.android.smiles.model.device.LastSatRewardsCallNew

/**
 * Data access object interface for managing device-specific requests.
 * Provides operations to handle Firebase tokens, device request call times,
 * and enqueued requests for rewards.
 */
interface DeviceRequestDao {
  /**
   * Returns an empty list when nothing is queued.
   */
  suspend fun getEnqueuedRequests(): List<EnqueuedRequestRewardNew>

  suspend fun getFirebaseToken(): FirebaseTokenNew?

  suspend fun getLastSatRewardsCall(): LastSatRewardsCallNew?

  suspend fun clearLastSatRewardsCall()

  /**
   * Removes every stored token row, not only the one with id 1.
   */
  suspend fun clearFirebaseToken()

  suspend fun insertLastSatRewardsCall(lastSatRewardsCall: LastSatRewardsCallNew)

  suspend fun insertFirebaseToken(firebaseToken: FirebaseTokenNew)

  suspend fun insertEnqueuedRequest(enqueuedRequest: EnqueuedRequestRewardNew)

  suspend fun deleteOutdatedEnqueuedRequests()
}
