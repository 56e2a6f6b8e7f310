/*
 * Shows a non-cancellable action-sheet dialog with two buttons and a clickable root. Each of them
 * gets a listener that receives this dialog and its own numeric code.
 */
package app.animation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.ActionCardBinding
import app.earnings.ClickDispatcher
import app.ui.clicks.ActionClickListener
import app.ui.clicks.DialogClickListener
import com.smilesbitcoin.smiles.R

class WhatsNewDialog(context: Context) : Dialog(context, R.style.ActionSheet) {
    val binding: ActionCardBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_what_new, null, false, null)

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var onDismiss: () -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)

        setContentView(binding.root)

        binding.primaryButton.setOnClickListener(ActionClickListener(this, 11))
        binding.secondaryButton.setOnClickListener(ClickDispatcher(this, 6))
        // Taps on the two buttons go to their own listeners, so this listener gets only taps on
        // the rest of the root.
        binding.root.setOnClickListener(DialogClickListener(this, 8))
    }

    companion object {
        const val ZERO = 0
    }
}
