/*
 * Displays the cashback activating layout as a sheet that the back key and outside touches cannot
 * cancel. Its title goes to DialogClickListener with code 4 and its action button to
 * ActionClickListener with code 5. The public fields hold state and callbacks for other code, and
 * onCreate reads none of them.
 */
package app.animation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.FourTextButtonBinding
import app.ui.clicks.ActionClickListener
import app.ui.clicks.DialogClickListener
import com.smilesbitcoin.smiles.R

class CashbackActivatingDialog(context: Context) : Dialog(context, R.style.ActionSheet) {

    var statusText: String? = null

    var active: Boolean = false

    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    val binding: FourTextButtonBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.dialog_cashback_activating,
        null,
        false
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)

        // setContentView runs inside the binding scope, so root here is the inflated binding's
        // root view.
        binding.run {
            setContentView(root)
            titleView.setOnClickListener(DialogClickListener(this@CashbackActivatingDialog,
                4
            ))
            actionButton.setOnClickListener(ActionClickListener(this@CashbackActivatingDialog,
                5
            ))

        }
    }
}
