/*
 * Holds one announcement read from JSON, where only the icon is optional. The hash and text form
 * are written by hand, while equality stays the data-class default over all five properties, so
 * equal objects still hash alike.
 */
package com.android.smiles.model.response.announcement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnnouncementDto(
    @Json(name = "icon") val icon: String?,
    @Json(name = "title") val title: String,
    @Json(name = "body") val body: String,
    @Json(name = "url") val url: String,
    @Json(name = "id") val id: Long,
) {
    // Hash and text representation list id first, as the JSON does
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + (icon?.hashCode() ?: 0)
        result = result * 31 + title.hashCode()
        result = result * 31 + body.hashCode()
        return result * 31 + url.hashCode()
    }

    override fun toString(): String =
        "AnnouncementDto(id=$id, icon=$icon, title=$title, body=$body, url=$url)"
}
