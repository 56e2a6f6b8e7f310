/*
 * When the dialog it is attached to closes, asks the fragment's permissions manager to request
 * location permissions for the host activity.
 */
package valtatro

import android.content.DialogInterface
import com.android.smiles.fragment.valtatro.ValtatroFragment

class LocationPermissionDismissListener(private val fragment: ValtatroFragment) : DialogInterface.OnDismissListener {
  override fun onDismiss(dialog: DialogInterface) {
    fragment.permissionHelper.permissionsManager.requestLocationPermissions(fragment.activity)
  }
}
