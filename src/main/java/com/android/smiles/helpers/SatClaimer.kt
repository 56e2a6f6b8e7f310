/*
 * Turns distance updates into reward requests for one activity type, crediting only whole
 * multiples of its minimal distance. Each update merges any queued reward request from the
 * repository with the new distance and steps. It then sends one request on the IO dispatcher and
 * posts the outcome as events on the shared event bus from the main thread. The counters are
 * instance fields, so credited distance and earned sats accumulate across calls.
 */
package com.android.smiles.helpers

import app.ads2.EventBus
import events.RewardFinishedEvent
import app.ads2.SatsEarnedEvent
import app.ads2.SpinResultEvent
import app.ads2.SuspendBlockHolder
import com.android.smiles.App
import com.android.smiles.model.ActivityType
import com.android.smiles.model.Status
import com.android.smiles.model.request.RequestRewardActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SatClaimer (val activityType: ActivityType) {
  /**
   * Total distance already sent for crediting; anything beyond it is the remainder carried into
   * the next update.
   */
  var distanceCredited: Int = 0
  var satsTotal: Int = 0
  /**
   * Portion of satsTotal already announced through SatsEarnedEvent, so each event carries only the
   * newly earned amount.
   */
  var satsNotified = 0

  suspend fun onDistanceUpdate(distanceInFt: Float, stepSum: Int) {
    val appComponent = App.appComponent
    val rewardRepository = appComponent.rewardRepository.get()
    val activity = rewardRepository.formEnqueuedRewardsRequest()
    val distance = activity?.distance ?: 0
    val steps = activity?.steps ?: 0

    // converted to feet, plus whatever is still queued
    val currentDistance = (distanceInFt.toDouble() / 0.3048) + distance
    val currentSteps = steps + stepSum

    val distanceSinceLastRequest : Double = currentDistance - distanceCredited
    val minimalDistance = activityType.minimalDistance()
    var creditDistance = 0

    // only whole multiples of the minimal distance are credited
    if (distanceSinceLastRequest > minimalDistance) {
      // For example, a minimal distance of 100 and 250 since the last credit gives 2 requests,
      // credits 200 and leaves 50 for later.
      val numberOfRequests = (distanceSinceLastRequest / minimalDistance).toInt()
      creditDistance = numberOfRequests * minimalDistance
      distanceCredited += creditDistance
    }

    if (creditDistance > 0) {
      // Queued rewards are cleared because their distance and steps are already folded into this
      // request.
      if (activity != null) rewardRepository.removeAll()
      val resource = withContext(Dispatchers.IO) {
        rewardRepository.rewardActivity(RequestRewardActivity(activityType,creditDistance,currentSteps))
      }

      withContext(Dispatchers.Main) {
        when {
          resource.status === Status.SUCCESS -> {

            EventBus.subject.onNext(SpinResultEvent())
            EventBus.subject.onNext(RewardFinishedEvent())
            satsTotal += resource.data!!.numSatoshis!!.toInt()

            val value = satsTotal - satsNotified
            if (value > 0) {
              EventBus.subject.onNext(SatsEarnedEvent(value))
              satsNotified += value
            }
          }
          resource.isError() -> {
            if (resource.status == Status.CAPTCHA_ERROR)
              // On a captcha error the same request is wrapped as a suspend block and posted for a
              // subscriber to run; distanceCredited stays advanced either way.
              EventBus.subject.onNext(SuspendBlockHolder( suspend {
                withContext(Dispatchers.IO) {
                  rewardRepository.rewardActivity(RequestRewardActivity(activityType,creditDistance,currentSteps)) }
              } as (kotlin.coroutines.Continuation<Unit>) -> Any?))
            EventBus.subject.onNext(RewardFinishedEvent())
          }
        }
      }
    }
  }
}
