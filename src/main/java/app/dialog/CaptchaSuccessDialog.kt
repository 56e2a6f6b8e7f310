/*
 * Shows a success sheet in the ActionSheet style. Its layout is inflated when the dialog is
 * constructed but attached only in onCreate, so the binding's views exist before the dialog is
 * shown. Because the dialog cannot be cancelled, the confirm button's listener is the way it is
 * closed.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.DialogCaptchaGeneralSuccessBinding
import app.ui.clicks.ActionClickListener
import com.smilesbitcoin.smiles.R

class CaptchaSuccessDialog(context: Context) : Dialog(context, R.style.ActionSheet){
    val binding: DialogCaptchaGeneralSuccessBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_captcha_general_success,
            null,
            false
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        with(binding) {
            confirmButton.setOnClickListener(ActionClickListener(this@CaptchaSuccessDialog, 21))
        }
        setContentView(binding.root)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
