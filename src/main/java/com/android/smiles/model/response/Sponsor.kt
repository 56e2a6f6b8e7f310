/*
 * Describes a sponsor decoded from JSON and makes it Parcelable so it can travel through Android
 * Bundles or Intents. Every property defaults to null, so any key missing from the payload leaves
 * that property empty instead of breaking decoding.
 */
package com.android.smiles.model.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Sponsor(
    @Json(name = "button_text") val buttonText: String? = null,
    @Json(name = "feature_text_1") val featureText1: String? = null,
    @Json(name = "feature_text_1_icon") val featureIcon1: String? = null,
    @Json(name = "feature_text_2") val featureText2: String? = null,
    @Json(name = "feature_text_2_icon") val featureIcon2: String? = null,
    @Json(name = "id") val id: Long? = null,
    @Json(name = "logo") val logo: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "wheel_icon") val wheelIcon: String? = null
) : Parcelable
