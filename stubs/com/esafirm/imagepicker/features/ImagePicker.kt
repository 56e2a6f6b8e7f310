// Replacement for the esafirm image picker library, which Maven does not serve. ImagePickerActivity
// picks an image from the host's content via ACTION_GET_CONTENT / the MediaStore and returns it.
// Members keep the names the app calls them by (LIBRARIES.md section 6.5).
package com.esafirm.imagepicker.features

import android.content.Intent
import com.esafirm.imagepicker.model.Image

object ImagePicker {
    const val EXTRA_SELECTED_IMAGES = "selectedImages"

    @JvmStatic
    fun getImages(intent: Intent?): List<Image>? =
        intent?.getParcelableArrayListExtra(EXTRA_SELECTED_IMAGES)

    @JvmStatic
    fun getFirstImageOrNull(intent: Intent?): Image? = getImages(intent)?.firstOrNull()
}
