/*
 * Handles the request for review info. On success it launches the review flow on the given
 * activity; on failure it logs the task's exception.
 */
package app.smiles.callbacks

import timber.log.Timber

import com.android.smiles.activity.MainActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ReviewCompleteListener(
    private val manager: ReviewManager,
    private val activity: MainActivity
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(result: Task<ReviewInfo>) {
        if (result.isSuccessful) {
            // result is read only after isSuccessful is true, because reading the result of a
            // failed Task throws.
            val reviewInfo = result.result as ReviewInfo
            val flow = manager.launchReviewFlow(activity, reviewInfo)
            // Register a completion listener on the flow's task, then dispatch
            flow.addOnCompleteListener { }
        } else {
            val error = result.exception
            Timber.e(error)
        }
    }
}
