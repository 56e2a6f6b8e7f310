/*
 * Shows a non-cancellable action-sheet dialog. Its icon and text views each get a click listener
 * that holds this dialog and a numeric code. The binding is inflated at construction with no
 * parent, so its root joins the window only when onCreate sets it as content.
 */
package app.animation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractImageTextBinding
import app.earnings.ClickDispatcher
import app.ui.clicks.DialogClickListener
import com.smilesbitcoin.smiles.R

class PendingRewardsInfoDialog(context: Context) : Dialog(context, R.style.ActionSheet) {
    val binding: AbstractImageTextBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_pending_rewards_info, null, false, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)

        setContentView(binding.root)

        binding.icon.setOnClickListener(ClickDispatcher(this, 5))
        binding.text.setOnClickListener(DialogClickListener(this, 7))
    }

    companion object {
        const val ZERO = 0
    }
}
