/*
 * On dismissal, shows whatsNewDialog if one is set and clears googleFitDialog, mirroring
 * DismissListener's kind 0 branch.
 */
package app.smiles.callbacks

import android.content.DialogInterface
import com.android.smiles.activity.MainActivity

class MainActivityDismissListener(
    private val activity: MainActivity
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        activity.whatsNewDialog?.show()
        activity.googleFitDialog = null
    }
}
