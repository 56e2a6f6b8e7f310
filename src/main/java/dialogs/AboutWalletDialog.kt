/*
 * Shows a bottom sheet with a text label and a button, wiring the label to a DialogClickListener
 * with code 9 and the button to an ActionClickListener with code 13. It also reads the session
 * manager from the app-wide component in onCreate, before any view exists.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.clicks.ActionClickListener
import app.ui.clicks.DialogClickListener
import com.android.smiles.App
import app.databinding.ButtonTextBinding
import app.di.AppComponent

class AboutWalletDialog : BottomSheetFragment() {
  private var binding: ButtonTextBinding? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Obtains the session manager from the app component; the instance itself is not kept.
    (App.appComponent as AppComponent).sessionManager
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Binding stays null until this runs, so the safe calls in onViewCreated depend on this order.
    binding = ButtonTextBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding?.label?.setOnClickListener(DialogClickListener(this, 9))
    binding?.button?.setOnClickListener(ActionClickListener(this, 13))
  }
}
