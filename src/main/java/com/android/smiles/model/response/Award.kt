/*
 * An award with a title, an icon resource id and an awarded flag; it can be parceled and mapped to
 * JSON.
 */
package com.android.smiles.model.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Award(val title: String, val iconResId: Int, val awarded: Boolean) : Parcelable {

}
