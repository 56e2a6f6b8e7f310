// Replacement for the esafirm image picker library, which Maven does not serve. ImagePickerActivity
// picks an image from the host's content via ACTION_GET_CONTENT / the MediaStore and returns it.
// Members keep the names the app calls them by (LIBRARIES.md section 6.5).
package com.esafirm.imagepicker.features

import com.esafirm.imagepicker.model.Image
import java.io.Serializable

/** The picker's settings, passed to ImagePickerActivity as the "ImagePickerConfig" extra. */
class ImagePickerConfig : Serializable {
    /** Mode: 1 single, 2 multiple. */
    @JvmField var s: Int = 2
    /** Most images to pick. */
    @JvmField var t: Int = 999
    /** Show the camera entry. */
    @JvmField var z: Boolean = true
    /** Folder mode. */
    @JvmField var v: Boolean = false
    /** Images picked before. */
    @JvmField var m: ArrayList<Image> = ArrayList()
    /** Where camera shots are saved. */
    @JvmField var j: ImagePickerSavePath = ImagePickerSavePath.l
    @JvmField var k: ReturnMode = ReturnMode.NONE
    /** Include only images, no videos. */
    @JvmField var l: Boolean = false
    /** Theme resource, -1 for the default. */
    @JvmField var r: Int = -1
}
