// Replacement for the esafirm image picker library, which Maven does not serve. ImagePickerActivity
// picks an image from the host's content via ACTION_GET_CONTENT / the MediaStore and returns it.
// Members keep the names the app calls them by (LIBRARIES.md section 6.5).
package com.esafirm.imagepicker.features

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import com.esafirm.imagepicker.model.Image
import java.io.File

/**
 * Asks the system for one image (ACTION_GET_CONTENT), copies it into the cache so it has a file
 * path, and finishes with it under ImagePicker.EXTRA_SELECTED_IMAGES; cancelling returns nothing.
 */
class ImagePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(pick, REQUEST_PICK)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || uri == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        val image = toImage(uri)
        if (image == null) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_SELECTED_IMAGES, arrayListOf(image)))
        }
        finish()
    }

    /** Copies the content at uri to a cache file; null when it can't be read. */
    private fun toImage(uri: Uri): Image? {
        val id = if (uri.authority == MediaStore.AUTHORITY) runCatching { ContentUris.parseId(uri) }.getOrDefault(0L) else 0L
        val file = File(cacheDir, "picked_" + System.currentTimeMillis() + ".jpg")
        val input = contentResolver.openInputStream(uri) ?: return null
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return Image(id, file.name, file.absolutePath).apply { j = uri }
    }

    companion object {
        private const val REQUEST_PICK = 1
    }
}
