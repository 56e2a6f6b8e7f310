/*
 * On show, expands the browser sheet to full height and, in affiliate shopping mode, posts the
 * cashback dialog so that it runs after the current layout pass.
 */
package dialogs

import android.content.DialogInterface
import com.android.smiles.dialog.bottomsheet.BrowserFragment
import com.android.smiles.model.response.AffiliateCampaignItem
import com.google.android.material.bottomsheet.BottomSheetDialog

class BrowserShowListener(
  private val fragment: BrowserFragment,
  private val campaign: AffiliateCampaignItem?
) : DialogInterface.OnShowListener {
  override fun onShow(dialog: DialogInterface) {
    fragment.expandSheet(dialog as BottomSheetDialog)

    if (fragment.mode == BrowserFragment.Mode.AFFILIATE_SHOPPING) {
      // campaign must be non-null in this mode, or the !! throws.
      fragment.binding?.root?.post { BrowserFragment.showCashbackDialog(fragment, campaign!!) }
    }
  }
}
