/*
 * Shows a congratulation sheet whose digit ticker rolls from 0 up to the count passed under
 * "earned_sats_popup_key". It also starts the icon's vector animation when there is one and
 * expands the sheet once the overlay is laid out. The count is read in onCreate, and the ticker is
 * configured before its first value is set.
 */
package dialogs

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.clicks.DialogClickListener
import com.robinhood.ticker.TickerView
import app.databinding.SatsCongratsBinding

class CongratsCalbeZoDialog : BottomSheetFragment() {
  private var binding: SatsCongratsBinding? = null
  private var calbeZo: Int? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = SatsCongratsBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Stays null when there is no arguments bundle; getInt returns 0 when the key is absent.
    calbeZo = arguments?.getInt("earned_sats_popup_key")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding!!.apply {
      val characterLists = arrayOf("0123456789")
      ticker.setCharacterLists(*characterLists)
      ticker.animationDuration = 500L
      ticker.animationInterpolator = OvershootInterpolator()
      ticker.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY)
    }

    binding?.setSatsText("0")
    // Setting "0" first and the real value 500 ms later makes the ticker roll, for example from 0
    // to 250 over its 500 ms animation; a null count shows 0.
    with(binding?.ticker) { this?.postDelayed({ binding?.setSatsText((calbeZo ?: 0).toString()) }, 500L) }

    with(binding?.icon?.drawable) {
      if (this != null && this is AnimatedVectorDrawable) { start() }
    }

    binding?.thanksButton?.setOnClickListener(DialogClickListener(this, 11))
    binding?.overlay?.post { (dialog as? BottomSheetDialog)?.let { expandSheet(it) } }
  }
}
