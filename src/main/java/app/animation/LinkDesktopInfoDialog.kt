/*
 * Shows a non-cancellable action-sheet dialog that plays an animated GIF from the app assets and
 * gives two views click listeners. The layout is inflated when the dialog is built, becomes the
 * content in onCreate, and only then gets its image and listeners.
 */
package app.animation

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonLayoutBinding2
import app.ui.clicks.ActionClickListener
import app.ui.clicks.DialogClickListener
import com.bumptech.glide.Glide
import com.smilesbitcoin.smiles.R

class LinkDesktopInfoDialog(context: Context) : Dialog(context, R.style.ActionSheet) {
    val binding: ButtonLayoutBinding2 =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_link_desktop_info, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches leave the dialog open.
        setCancelable(false)

        setContentView(binding.root)
        Glide.with(context).asGif().load(Uri.parse("file:///android_asset/ic_link_desktop.gif"))
            .into(binding.rightImage)

        binding.leftImage.setOnClickListener(DialogClickListener(this, 5))
        binding.actionButton.setOnClickListener(ActionClickListener(this, 9))
    }

    companion object {
        const val ZERO = 0
    }
}
