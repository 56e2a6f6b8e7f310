/*
 * Turns survey messages into UI work on the host activity. Construction registers a listener on
 * the QueueListener held as the value of pollfish.b_5. The listener maps each SurveyMessage to a
 * runnable posted with runOnUiThread. The activity is held only weakly, so messages that arrive
 * after it has been collected are dropped. The posted runnables call handlers from surveyState
 * before the activity's own, and clear it when a handler throws.
 */
package app.survey

import android.app.Activity
import app.config.Message2
import app.config.ObservableValue
import app.config.QueueListener
import app.config.Session
import app.config.SurveyMessage
import app.dispatch.TaskDispatcher
import app.params.PollfishParams
import app.surveyapi.SurveyPosition
import app.tasks.TaskRunnable
import com.pollfish.internal.v_2
import java.lang.ref.WeakReference

class SurveyManager(pollfishParams: PollfishParams, activity: Activity) {
  val pollfish = v_2(pollfishParams, activity)
  var surveyState: Session?
  var activityRef: WeakReference<Activity>

  init {
    // Registration runs first; surveyState and activityRef are assigned after it in this block.
    seedChangeListener()
    // Begins as a non-null Session built from seven nulls.
    surveyState = Session(null, null, null, null, null, null, null)
    activityRef = WeakReference(activity)
  }

  companion object {
    /**
     * Volatile, so a write on one thread is seen by reads on others without locking.
     */
    @Volatile
    @JvmField
    var instance: SurveyManager? = null

    @JvmStatic
    fun hideSurvey(surveyManager: SurveyManager) {
      // pollfish.b().v() is reached only while the activity is still reachable; otherwise the call
      // does nothing.
      val activity = surveyManager.activityRef.get()
      if (activity != null) {
        surveyManager.pollfish.b().v()
      }
    }
  }

  private fun seedChangeListener() {
    (pollfish.b_5.value as QueueListener).onClear(
        object : ObservableValue.Listener<Message2> {
          override fun onChanged(message2: Message2?) {
            // Non-SurveyMessage values and null are ignored. Show and Update are matched by type,
            // the other kinds by equality.
            if (message2 is SurveyMessage) {
              val surveyMessage: SurveyMessage = message2
              val surveyManager = this@SurveyManager
              if (surveyMessage is SurveyMessage.Show) {
                // A null position yields a SurveyPosition whose seven fields are all null.
                val bounds = surveyMessage.position
                val x = bounds?.x
                val y = bounds?.y
                val width = bounds?.width
                val horizontalAlign = bounds?.horizontalAlign
                val verticalAlign = bounds?.verticalAlign
                val marginX = bounds?.marginX
                val marginY = bounds?.marginY
                val surveyPosition =
                    SurveyPosition(x, y, width, horizontalAlign, verticalAlign, marginX, marginY)
                val activity = surveyManager.activityRef.get()
                if (activity != null) {
                  // runOnUiThread runs the task at once when already on the UI thread and posts it
                  // otherwise.
                  activity.runOnUiThread(TaskRunnable(2, surveyManager, surveyPosition, activity))
                }
              } else if (surveyMessage is SurveyMessage.Update) {
                val activity = surveyManager.activityRef.get()
                if (activity != null) {
                  // Update goes to CallbackRunnable type 0, which calls the session's and the
                  // activity's Finishable.
                  activity.runOnUiThread(
                      CallbackRunnable(0, surveyManager, surveyMessage.position, activity)
                  )
                }
              } else if (surveyMessage == SurveyMessage.Hide) {
                // Hide uses ActivityCleanupRunnable mode 0 and Dismiss mode 1 (close). Finish and
                // Stop use ActivityCallbackRunnable modes 0 (dismiss) and 1 (stop).
                val activity = surveyManager.activityRef.get()
                if (activity != null) {
                  activity.runOnUiThread(ActivityCleanupRunnable(surveyManager, activity, 0))
                }
              } else if (surveyMessage == SurveyMessage.Close) {
                val activity = surveyManager.activityRef.get()
                if (activity != null) {
                  activity.runOnUiThread(TaskDispatcher(9, surveyManager, activity))
                }
              } else if (surveyMessage == SurveyMessage.Finish) {
                val activity = surveyManager.activityRef.get()
                if (activity != null) {
                  activity.runOnUiThread(ActivityCallbackRunnable(surveyManager, activity, 0))
                }
              } else if (surveyMessage == SurveyMessage.Dismiss) {
                val activity = surveyManager.activityRef.get()
                if (activity != null) {
                  activity.runOnUiThread(ActivityCleanupRunnable(surveyManager, activity, 1))
                }
              } else if (surveyMessage == SurveyMessage.Stop) {
                val activity = surveyManager.activityRef.get()
                if (activity != null) {
                  activity.runOnUiThread(ActivityCallbackRunnable(surveyManager, activity, 1))
                }
              }
            }
          }
        }
    )
  }
}
