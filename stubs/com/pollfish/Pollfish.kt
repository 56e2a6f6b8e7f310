/*
 * Stand-in for the Pollfish survey SDK (com.pollfish:pollfish), which the Maven registry doesn't serve.
 * It shows no surveys by itself: initWith only keeps the activity and params, show() does nothing
 * unless a survey was handed in with offerSurvey. A completed survey reaches the listener through
 * completeSurvey(), which calls the activity's PollfishSurveyCompletedListener.onPollfishSurveyCompleted.
 */
package com.pollfish

import android.app.Activity
import com.pollfish.builder.Params
import com.pollfish.callback.PollfishClosedListener
import com.pollfish.callback.PollfishOpenedListener
import com.pollfish.callback.PollfishSurveyCompletedListener
import com.pollfish.callback.PollfishSurveyNotAvailableListener
import com.pollfish.callback.PollfishSurveyReceivedListener
import com.pollfish.callback.SurveyInfo

object Pollfish {
    private var activity: Activity? = null
    var params: Params? = null
        private set
    private var survey: SurveyInfo? = null

    @JvmStatic
    fun initWith(activity: Activity, params: Params) {
        this.activity = activity
        this.params = params
        survey = null
    }

    /** Hands a survey to the initialised activity as the SDK would on receiving one. */
    @JvmStatic
    fun offerSurvey(surveyInfo: SurveyInfo) {
        survey = surveyInfo
        (activity as? PollfishSurveyReceivedListener)?.onPollfishSurveyReceived(surveyInfo)
    }

    /** Without an offered survey, reports that none is available (the SDK's answer when it has none). */
    @JvmStatic
    fun show() {
        val current = activity ?: return
        if (survey == null) {
            (current as? PollfishSurveyNotAvailableListener)?.onPollfishSurveyNotAvailable()
            return
        }
        (current as? PollfishOpenedListener)?.onPollfishOpened()
    }

    /** Finishes the shown survey: completed listener, then closed listener. */
    @JvmStatic
    fun completeSurvey() {
        val current = activity ?: return
        val done = survey ?: return
        survey = null
        (current as? PollfishSurveyCompletedListener)?.onPollfishSurveyCompleted(done)
        (current as? PollfishClosedListener)?.onPollfishClosed()
    }
}
