/*
 * Handles the profile screen's avatar taps. Action 0 fills in an image picker configuration and
 * rejects return modes that work only in single mode. It then starts ImagePickerActivity for a
 * result under request code 553, so the fragment's result handling must match that code. Any other
 * action builds a profile link from the referral input's text and opens it through the fragment.
 */
package app.settings.actions

import android.content.Intent
import android.view.View
import com.android.smiles.fragment.settings.ProfileFragment
import com.esafirm.imagepicker.features.ImagePickerActivity
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerSavePath
import com.esafirm.imagepicker.features.ReturnMode
import com.esafirm.imagepicker.helper.LocaleManager

class ProfileAvatarClickListener(
    val fragment: ProfileFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.requireContext()
                // Builds the picker configuration and starts the picker for a result.
                val config = ImagePickerConfig()
                config.s = 2
                config.t = 999
                config.z = true
                config.v = false
                config.m = ArrayList()
                config.j = ImagePickerSavePath.l
                config.k = ReturnMode.NONE
                config.l = true
                config.v = true
                config.r = -1
                config.s = 1
                config.z = true
                config.j = ImagePickerSavePath()
                val activity = fragment.activity
                LocaleManager.language = null
                // Throws before the picker starts when the compared field is not 1 and the return
                // mode is GALLERY_ONLY or ALL, since the message states those modes apply only in
                // single mode.
                if (config.s != 1) {
                    val returnMode = config.k
                    if (returnMode == ReturnMode.GALLERY_ONLY || returnMode == ReturnMode.ALL) {
                        throw IllegalStateException("ReturnMode.GALLERY_ONLY and ReturnMode.ALL is only applicable in Single Mode!")
                    }
                }
                val intent = Intent(activity, ImagePickerActivity::class.java)
                intent.putExtra("ImagePickerConfig", config)
                // Starting from the fragment rather than the activity delivers the result for code
                // 553 to the fragment's onActivityResult.
                fragment.startActivityForResult(intent, 553)
            }
            else -> {
                val referralName = fragment.binding?.referralInput?.text?.toString()
                // A null value (no binding or no text) and an empty string both skip the call, so
                // an empty field never opens a link with no name in it.
                if (!referralName.isNullOrEmpty()) {
                    fragment.openLink("https://twitter.com/$referralName")
                }
            }
        }
    }

}
