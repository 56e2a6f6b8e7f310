/*
 * A Parcelable data model for one affiliate sale, read from JSON through the snake_case keys in
 * each @Json annotation. Only id is non-null. The class also derives a millisecond completion time
 * from the seconds value.
 */
package com.android.smiles.model.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AffiliateUserSale(
    @field:Json(name = "id") val id: Long,
    @field:Json(name = "campaign") val campaign: String?,
    @field:Json(name = "cleared_date") val clearedDate: String?,
    @field:Json(name = "completed") val isCompleted: Boolean?,
    @field:Json(name = "completed_timestamp") val completedTimestamp: Long?,
    @field:Json(name = "confirmation_code") val confirmationCode: String?,
    @field:Json(name = "creation_date") val creationDate: String?,
    @field:Json(name = "detail") val detail: String?,
    @field:Json(name = "event_date") val eventDate: String?,
    @field:Json(name = "locking_date") val lockingDate: String?,
    @field:Json(name = "payout") val payout: String?,
    @field:Json(name = "payout_currency") val payoutCurrency: String?,
    @field:Json(name = "referring_date") val referringDate: String?,
    @field:Json(name = "sats_amount") val satsAmount: Long?,
    @field:Json(name = "completed_sats_amount") val completedSatsAmount: Long?,
    @field:Json(name = "status") val status: Status?,
    @field:Json(name = "user_id") val userId: Long?
) : Parcelable {
    // Completion time converted from seconds to milliseconds, 0 when unknown.
    val completedTimestampMillis: Long = if(completedTimestamp != null){
        // For example, 90 seconds becomes 90000. Long multiplication wraps silently on overflow
        // rather than throwing. This property sits in the class body, so @Parcelize does not write
        // it; it is computed again whenever an instance is constructed.
        completedTimestamp*1000
    }else{
        // A missing completed_timestamp gives the same 0 as a timestamp of zero seconds.
        0L
    }
}
