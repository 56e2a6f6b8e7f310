// Replacement for the esafirm image picker library, which Maven does not serve. ImagePickerActivity
// picks an image from the host's content via ACTION_GET_CONTENT / the MediaStore and returns it.
// Members keep the names the app calls them by (LIBRARIES.md section 6.5).
package com.esafirm.imagepicker.features

enum class ReturnMode { NONE, ALL, CAMERA_ONLY, GALLERY_ONLY }
