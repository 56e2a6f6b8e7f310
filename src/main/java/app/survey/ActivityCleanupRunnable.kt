/*
 * Hides (hideOrClose 0) or closes (any other value) the current session's handler and the host
 * activity, in that order. If the session's handler throws, surveyState is set to null and the
 * activity is still handled.
 */
package app.survey

import android.app.Activity
import app.surveyapi.Closable
import app.surveyapi.Hideable

class ActivityCleanupRunnable(
    private val manager: SurveyManager,
    private val activity: Activity,
    private val hideOrClose: Int,
) : Runnable {
  override fun run() {
    if (hideOrClose == 0) {
      try {
        val instance = manager.surveyState
        if (instance != null) {
          instance.hideable?.hide()
        }
      } catch (ignore: Exception) {
        manager.surveyState = null
      }

      // The identity check keeps one object from being hidden twice when the activity is itself
      // the session's Hideable.
      if (activity is Hideable && activity != manager.surveyState?.hideable) {
        activity.hide()
      }
    } else {
      try {
        val instance = manager.surveyState
        if (instance != null) {
          instance.closable?.close()
        }
      } catch (ignore: Exception) {
        manager.surveyState = null
      }

      if (activity is Closable && activity != manager.surveyState?.closable) {
        activity.close()
      }
    }
  }
}
