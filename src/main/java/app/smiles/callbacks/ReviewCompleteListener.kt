package app.smiles.callbacks

import timber.log.Timber

import androidx.activity.result.c_2
import com.android.smiles.activity.MainActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.b_2
import ra.a_2
import ra.d_2
import ra.e
import ra.l_2

class ReviewCompleteListener(
    private val manager: b_2,
    private val activity: MainActivity
) : a_2<ReviewInfo> {

    override fun a(result: l_2<ReviewInfo>) {
        if (result.c()) {
            // The cast relies on result.b() holding a ReviewInfo whenever result.c() is true.
            val reviewInfo = result.b() as ReviewInfo
            val flow = manager.a(activity, reviewInfo)
            // Register a completion listener on the flow's task, then dispatch
            val listener = c_2()
            val executor = d_2.a
            val entry = e(executor, listener)
            // The entry is added before flow.e() runs.
            flow.b.a(entry)
            flow.e()
        } else {
            val error = result.a()
            Timber.e(error)
        }
    }
}
