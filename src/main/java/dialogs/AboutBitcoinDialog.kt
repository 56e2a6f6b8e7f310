/*
 * Shows a bottom sheet whose single button, when tapped, hands this fragment and code 12 to an
 * ActionClickListener; inflation and full-height expansion come from BottomSheetFragment.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.clicks.ActionClickListener
import app.databinding.ButtonLayoutBindingBase

class AboutBitcoinDialog : BottomSheetFragment() {
  private var binding: ButtonLayoutBindingBase? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // The view is inflated without attaching it to container, because the dialog host attaches the
    // returned root itself.
    binding = ButtonLayoutBindingBase.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding?.zipcodeNext?.setOnClickListener(ActionClickListener(this, 12))
  }
}
