/*
 * Handles a dialog closing in one of three places, chosen by kind. It can show the next dialog on
 * the main screen, store a one-time flag in preferences, or start a new single decode on the
 * scanner view.
 */
package app.smiles.callbacks

import android.content.DialogInterface
import com.android.smiles.activity.MainActivity
import com.android.smiles.fragment.valtatro.ValtatroFragment
import com.android.smiles.fragment.settings.linkdesktop.LinkDesktopScannerFragment
import app.settings.actions.TaskCallbackDispatcher

class DismissListener(
    private val target: Any,
    private val kind: Int
) : DialogInterface.OnDismissListener {

    /**
     * Target must match kind: 0 needs a MainActivity, 1 a ValtatroFragment, any other a
     * LinkDesktopScannerFragment, or the cast throws.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                // If googleFitDialog is set, it is shown next, and then whatsNewDialog is cleared.
                // MainActivityDismissListener does the reverse, so either dialog can hand off to
                // the other.
                activity.googleFitDialog?.show()
                activity.whatsNewDialog = null
                // apply() writes the flag asynchronously, so the dismissal does not wait for it.
                activity.appHelper.preferences.edit().putBoolean("key_whats_new_searched_dismissed", true).apply()
            }
            1 -> {
                val fragment = target as ValtatroFragment
                fragment.appHelper.preferences.edit().putBoolean("key_did_show_valtatro_first_popup", true).apply()
            }
            else -> {
                // Each step of the binding chain is null-checked, so if the view binding is
                // already gone, this branch does nothing.
                val fragment = target as LinkDesktopScannerFragment
                // Resume scanning once the dialog is gone
                fragment.binding?.scannerView?.barcodeView?.decodeSingle(
                    TaskCallbackDispatcher(fragment, 2)
                )
            }
        }
    }
}
