// Replacement for the esafirm image picker library, which Maven does not serve. ImagePickerActivity
// picks an image from the host's content via ACTION_GET_CONTENT / the MediaStore and returns it.
// Members keep the names the app calls them by (LIBRARIES.md section 6.5).
package com.esafirm.imagepicker.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/** A picked image: k its MediaStore id (0 when none), path a readable file, j its content uri. */
class Image(@JvmField var k: Long, val name: String, val path: String) : Parcelable {
    @JvmField
    var j: Uri? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(k)
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeParcelable(j, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image =
            Image(parcel.readLong(), parcel.readString() ?: "", parcel.readString() ?: "").apply {
                j = parcel.readParcelable(Uri::class.java.classLoader)
            }

        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
    }
}
