/*
 * Builds and shows a Material alert dialog around a shared base layout. Callers first set message
 * and customView, then call showDialog. showDialog calls createBuilder, which inflates binding and
 * reads those two fields, so values set after showDialog do not reach that dialog. The dialog is
 * kept in the dialog field so that click listeners can dismiss it later.
 */
package app.ui.dialogs

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.LeaderCardBinding
import app.di.AppComponent
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import ui.ClickHandler
import com.android.smiles.App
import com.smilesbitcoin.smiles.R
import valtatro.DialogDismissListener

class DialogBuilderHelper(
    val context: Context,
) {
    var message: String? = null
    var customView: View? = null
    /**
     * Set only inside createBuilder; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LeaderCardBinding

    var onConfirm: (() -> Unit)? = null

    /**
     * Holds the most recent dialog from showDialog and stays null before the first call.
     */
    var dialog: AlertDialog? = null

    init {
        (App.appComponent as AppComponent).sessionManagerProvider.get()
    }

    fun createBuilder(hideDivider: Boolean): DialogBuilder {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_base, null, false)

        binding.titleText.text = message
        // Only an empty string hides the divider; a null message leaves it visible.
        if (message?.length == 0) binding.divider.visibility = View.GONE
        // addView throws IllegalStateException if customView already has a parent, so each dialog
        // needs a fresh view.
        customView?.let { binding.contentFrame.addView(it) }

        if (hideDivider) {
            binding.leaderRoot.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }

        val dialogBuilder = DialogBuilder(context)

        with(dialogBuilder) {
            setView(binding.root)
            setOnDismissListener(DialogDismissListener(this@DialogBuilderHelper, 2))
            // A color of 0 is fully transparent, so only the inflated layout draws a background.
            background = ColorDrawable(0)
        }
        return dialogBuilder
    }

    fun showDialog(hideDivider: Boolean): AlertDialog {
        val builder = createBuilder(hideDivider)

        val dialog = builder.create()
        dialog.show()

        dialog.window?.apply {
            setWindowAnimations(R.style.DialogAnimation)
        }

        // This listener is attached after create, because the AlertDialog it receives does not
        // exist until then.
        binding.icon.setOnClickListener(ClickHandler(dialog, 28))

        dialog.show()

        this.dialog = dialog
        return dialog
    }
}
