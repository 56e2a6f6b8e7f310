/*
 * Base for the app's bottom sheets: when its dialog shows, a SheetShowListener calls expandSheet,
 * which sizes the sheet container to the screen height taken from the activity's display and opens
 * it fully expanded. Subclasses may override screenHeight, and some call expandSheet themselves.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.smilesbitcoin.smiles.R
import loading.LoadingDialog

abstract class BottomSheetFragment : BottomSheetDialogFragment() {
  var loadingDialog: LoadingDialog? = null

  open val screenHeight: Int
    get() {
      val displayMetrics = DisplayMetrics()
      // Without an attached activity the metrics stay at their defaults, so the height returned is
      // 0.
      activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
      return displayMetrics.heightPixels
    }

  // Stretches the sheet to the full screen height and opens it expanded.
  fun expandSheet(bottomSheetDialog: BottomSheetDialog) {
    isAdded
    // If the Material container view is not found, the cast on the next line throws.
    val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
    val behavior = BottomSheetBehavior.from(bottomSheet as View)
    val height = screenHeight
    val layoutParams = bottomSheet.layoutParams
    layoutParams.height = height
    bottomSheet.layoutParams = layoutParams
    // With peekHeight equal to the full height, a 2000-pixel screen gives a 2000-pixel sheet and a
    // 2000-pixel peek.
    behavior.peekHeight = height
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return super.onCreateDialog(savedInstanceState).apply {
      setOnShowListener(SheetShowListener(this@BottomSheetFragment))
    }
  }
}
