/*
 * Turns a PixelCopy result into a callback call: on success it passes the bitmap given at
 * construction, now holding the copied pixels, and on any failure code it passes null.
 */
package app.ads2

import timber.log.Timber

import android.graphics.Bitmap
import android.view.PixelCopy

class BitmapPixelCopyListener(
    val callback: (Bitmap?) -> Unit,
    private val bitmap: Bitmap
) :
    PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        if (copyResult == PixelCopy.SUCCESS) {
            callback.invoke(bitmap)

        } else {

            callback.invoke(null)
            Timber.e("PixelCopy error code $copyResult")
        }
    }

}
