/*
 * On click, shows the pending-rewards info dialog using the clicked view's context.
 */
package app.sales

import android.view.View
import app.animation.PendingRewardsInfoDialog

class InfoClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        PendingRewardsInfoDialog(view.context).show()
    }
}
