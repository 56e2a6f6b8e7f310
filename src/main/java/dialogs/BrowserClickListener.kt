/*
 * Handles BrowserFragment taps: kind 0 moves the web view back one page, and any other kind
 * dismisses the fragment.
 */
package dialogs

import android.view.View
import com.android.smiles.dialog.bottomsheet.BrowserFragment

class BrowserClickListener(private val fragment: BrowserFragment, private val kind: Int) : View.OnClickListener {
  override fun onClick(view: View) {
    when (kind) {
      0 -> fragment.binding?.webView?.goBack()
      else -> fragment.dismiss()
    }
  }
}
