/*
 * Show listener that BottomSheetFragment installs, so each sheet expands to full screen height as
 * soon as its dialog appears.
 */
package dialogs

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog

class SheetShowListener(private val sheet: BottomSheetFragment) : DialogInterface.OnShowListener {
  override fun onShow(dialog: DialogInterface) {
    sheet.expandSheet(dialog as BottomSheetDialog)
  }
}
