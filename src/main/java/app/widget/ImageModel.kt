/*
 * Names an image either by an optional id string or a drawable resource.
 */
package app.widget

import androidx.annotation.DrawableRes

sealed interface ImageModel {
    data class RelativeUrlImage(val imageId: String?) : ImageModel

    data class ImageRes(@param:DrawableRes val drawableRes: Int) : ImageModel
}
