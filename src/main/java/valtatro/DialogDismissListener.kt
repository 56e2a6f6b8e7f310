/*
 * One dismiss listener shared by several screens: on dismissal it either continues the valtatro
 * intro, opens the barcode scanner from settings, or runs a dialog helper's confirm callback.
 */
package valtatro

import android.content.DialogInterface
import com.android.smiles.fragment.valtatro.ValtatroFragment
import com.android.smiles.fragment.settings.SettingsFragment
import app.ui.dialogs.DialogBuilderHelper
import com.journeyapps.barcodescanner.ScanOptions

class DialogDismissListener constructor(
  private val target: Any,
  private val kind: Int
) : DialogInterface.OnDismissListener {
  override fun onDismiss(dialog: DialogInterface) {
    // Kind picks the target type: 0 ValtatroFragment, 1 SettingsFragment, else ConfirmDialog;
    // a mismatch throws ClassCastException.
    when (kind) {
      0 -> { val f = target as ValtatroFragment
        f.checkLocationPermission()
        // apply writes the flag to preferences asynchronously.
        f.appHelper.preferences.edit().putBoolean("key_did_show_valtatro", true).apply()
        f.showFirstPopupIfNeeded()
      }
      1 -> { val f = target as SettingsFragment
        f.scanLauncher.launch(ScanOptions())
      }
      else -> { val f = target as DialogBuilderHelper
        // When onConfirm is null, dismissal does nothing.
        f.onConfirm?.invoke()
      }
    }
  }
}
