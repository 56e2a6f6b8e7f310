/*
 * Does one of two jobs, chosen by type, with params cast per branch; a wrong type throws
 * ClassCastException. Type 0 expects a SurveyManager in param1 and an Activity in param3. It calls
 * onFinish on the session's Finishable and then on the activity. Any other type passes a call
 * result to a Callback.
 */
package app.survey

import android.app.Activity
import app.network.ApiCallResult
import app.network.Callback
import app.network.RealCall
import app.surveyapi.Finishable
import java.io.IOException

class CallbackRunnable(
    private val type: Int,
    private val param1: Any?,
    private val param2: Any?,
    private val param3: Any?,
) : Runnable {
  override fun run() {
    if (type == 0) {
      var instance: SurveyManager

      instance = param1 as SurveyManager
      var activity = param3 as Activity
      try {
        var instance2 = instance.surveyState
        if (instance2 != null) {
          instance2.finishable?.onFinish()
        }
      } catch (ignore: Exception) {
        instance.surveyState = null
      }

      // The activity is skipped when it is the session's own Finishable, so it gets one onFinish.
      if (activity is Finishable && activity != instance.surveyState?.finishable) {
        activity.onFinish()
      }
    } else {
      var instance: RealCall.AsyncCall.Task

      instance = param1 as RealCall.AsyncCall.Task
      val responseCallback = param2 as Callback
      var apiCallResult = param3 as ApiCallResult
      val asyncCall = instance.`this$0`
      // A canceled call reports IOException("Canceled") through onFailure even though a result
      // exists; otherwise that result goes to onResponse.
      if (asyncCall.canceler.isCanceled()) {
        responseCallback.onFailure(asyncCall, IOException("Canceled"))
      } else {
        responseCallback.onResponse(asyncCall, apiCallResult)
      }
    }
  }
}
