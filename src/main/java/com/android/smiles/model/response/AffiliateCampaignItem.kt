/*
 * A Parcelable, Identifiable data model for one affiliate campaign, read from and written to JSON
 * through the snake_case keys given in each @Json annotation. Only id, campaignId and creationDate
 * are non-null; every other property may be null or missing from the payload.
 */
package com.android.smiles.model.response

import android.os.Parcelable
import app.api.Identifiable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AffiliateCampaignItem(
    @field:Json(name = "id") override val id: Long,
    @field:Json(name = "campaign_description") val campaignDescription: String?,
    @field:Json(name = "campaign_details") val campaignDetails: String?,
    @field:Json(name = "campaign_id") val campaignId: String,
    @field:Json(name = "campaign_name") val campaignName: String?,
    @field:Json(name = "campaign_url") val campaignUrl: String?,
    @field:Json(name = "cashback_type") val cashbackType: String?,
    @field:Json(name = "cashback_value") val cashbackValue: Float?,
    @field:Json(name = "contract_status") val contractStatus: String?,
    @field:Json(name = "full_logo") val fullLogo: String?,
    @field:Json(name = "offer_exclusions") val offerExclusions: String?,
    @field:Json(name = "platform") val platform: String?,
    @field:Json(name = "short_description") val shortDescription: String?,
    @field:Json(name = "tracking_link") val trackingLink: String?,
    @field:Json(name = "is_popular") val isPopular: Boolean?,
    @field:Json(name = "feature_text") val featureText: String?,
    @field:Json(name = "creation_date") val creationDate: String
) : Parcelable, Identifiable
