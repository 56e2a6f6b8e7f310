/*
 * Runs a dismiss (dismissOrStop 0) or a stop (any other value) on both the current session's
 * handler and the host activity. The activity is only called when it implements the matching
 * interface.
 */
package app.survey

import android.app.Activity
import app.surveyapi.Dismissible
import app.surveyapi.Stoppable

class ActivityCallbackRunnable(
    private val manager: SurveyManager,
    private val activity: Activity,
    private val dismissOrStop: Int,
) : Runnable {
    override fun run() {
        if (dismissOrStop == 0) {
            try {
                // If the session's handler throws, surveyState is cleared.
                manager.surveyState?.dismissible?.dismiss()
            } catch (ignore: Exception) {
                manager.surveyState = null
            }
            // Skipping the activity when it is the session's own handler avoids calling it twice.
            // After a clear above, the comparison is against null.
            if (activity is Dismissible && activity != manager.surveyState?.dismissible) {
                activity.dismiss()
            }
        } else {
            try {
                manager.surveyState?.stoppable?.stop()
            } catch (ignore: Exception) {
                manager.surveyState = null
            }
            if (activity is Stoppable && activity != manager.surveyState?.stoppable) {
                activity.stop()
            }
        }
    }
}
