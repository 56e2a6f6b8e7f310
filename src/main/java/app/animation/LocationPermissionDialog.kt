/*
 * Shows the location permission layout as a sheet that the back key and outside touches cannot
 * cancel. The avatar view is the only view given a click handler here, a DialogClickListener with
 * code 2. Any response to the user's tap goes through that listener.
 */
package app.animation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ProfileAvatarBinding
import app.ui.clicks.DialogClickListener
import com.smilesbitcoin.smiles.R

class LocationPermissionDialog(context: Context) : Dialog(context, R.style.ActionSheet) {

    val binding: ProfileAvatarBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_valtatro_location_permission,
            null,
            false
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        binding.run {
            setContentView(root)
            avatar.setOnClickListener(DialogClickListener(this@LocationPermissionDialog,
                2
            ))
        }
    }
}
