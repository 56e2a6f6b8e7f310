/*
 * Shows a non-cancellable action-sheet dialog with three caller-supplied callbacks, and click
 * listeners on its root and two buttons. Launcher builds the dialog, assigns every callback and
 * then shows it. Assigning before show means all three callbacks are set before any listener can
 * fire.
 */
package app.animation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.TwoButtonBinding
import app.earnings.ClickDispatcher
import app.ui.clicks.ActionClickListener
import app.ui.clicks.DialogClickListener
import com.smilesbitcoin.smiles.R

class LoginSignupDialog(context: Context) : Dialog(context, R.style.ActionSheet) {
    val binding: TwoButtonBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_login_signup, null, false, null)

    /**
     * All three must be assigned before they are read, or Kotlin throws
     * UninitializedPropertyAccessException. Launcher does this, and any caller that uses the
     * constructor directly must do the same.
     */
    lateinit var onPrimaryClick: () -> Unit
    lateinit var onSecondaryClick: () -> Unit
    lateinit var onTertiaryClick: () -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)

        setContentView(binding.root)

        binding.root.setOnClickListener(ClickDispatcher(this, 4))

        binding.leftButton.setOnClickListener(DialogClickListener(this, 6))
        binding.rightButton.setOnClickListener(ActionClickListener(this, 10))
    }

    object Launcher {
        /**
         * Lets Java callers call createAndShow as a static method.
         */
        @JvmStatic
        fun createAndShow(
            context: Context,
            onPrimaryClick: () -> Unit,
            onSecondaryClick: () -> Unit,
            onTertiaryClick: () -> Unit
        ): LoginSignupDialog {
            val dialog = LoginSignupDialog(context)

            dialog.onPrimaryClick = onPrimaryClick
            dialog.onSecondaryClick = onSecondaryClick
            dialog.onTertiaryClick = onTertiaryClick

            dialog.show()

            return dialog
        }
    }

    companion object {
        const val ZERO = 0
    }
}
