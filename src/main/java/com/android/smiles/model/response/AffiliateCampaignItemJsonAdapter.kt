/*
 * Converts AffiliateCampaignItem to and from JSON with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed options table and stores its value in a local
 * variable. It builds the item only after the whole object is read, so required keys are checked
 * once, at the end. toJson writes all seventeen keys in the same order as that table. The value
 * adapters are looked up from the Moshi instance once, at construction, and both directions share
 * them.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AffiliateCampaignItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AffiliateCampaignItem>() {
    /**
     * The position of each name here is its branch number in fromJson's when, so "campaign_id" is
     * 3 and "creation_date" is 16. Inserting or reordering a name shifts every later index, and
     * the when branches must change to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "campaign_description", "campaign_details", "campaign_id", "campaign_name", "campaign_url",
            "cashback_type", "cashback_value", "contract_status", "full_logo", "offer_exclusions",
            "platform", "short_description", "tracking_link", "is_popular", "feature_text", "creation_date")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "campaignDescription")

    /**
     * This resolves the same String type as nullableStringAdapter. The difference is in fromJson,
     * which rejects null only for values read through this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "campaignId")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
            moshi.adapter(Float::class.javaObjectType, emptySet(), "cashbackValue")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPopular")

    override fun fromJson(reader: JsonReader): AffiliateCampaignItem {
        // Every local starts as null so that "key never seen" can be told apart after the loop,
        // where the three required values are checked.
        var itemId: Long? = null
        var campaignDescription: String? = null
        var campaignDetails: String? = null
        var campaignId: String? = null
        var campaignName: String? = null
        var campaignUrl: String? = null
        var cashbackType: String? = null
        var cashbackValue: Float? = null
        var contractStatus: String? = null
        var fullLogo: String? = null
        var offerExclusions: String? = null
        var platform: String? = null
        var shortDescription: String? = null
        var trackingLink: String? = null
        var isPopular: Boolean? = null
        var featureText: String? = null
        var creationDate:String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key. If a key
            // appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null "id" fails here at once with unexpectedNull. A missing
                    // "id" fails only when the item is built, with missingProperty.
                    itemId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                }
                1 -> campaignDescription = nullableStringAdapter.fromJson(reader)
                2 -> campaignDetails = nullableStringAdapter.fromJson(reader)
                3 -> {
                    campaignId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignId",
                            "campaign_id", reader)
                }
                4 -> campaignName = nullableStringAdapter.fromJson(reader)
                5 -> campaignUrl = nullableStringAdapter.fromJson(reader)
                6 -> cashbackType = nullableStringAdapter.fromJson(reader)
                7 -> cashbackValue = nullableFloatAdapter.fromJson(reader)
                8 -> contractStatus = nullableStringAdapter.fromJson(reader)
                9 -> fullLogo = nullableStringAdapter.fromJson(reader)
                10 -> offerExclusions = nullableStringAdapter.fromJson(reader)
                11 -> platform = nullableStringAdapter.fromJson(reader)
                12 -> shortDescription = nullableStringAdapter.fromJson(reader)
                13 -> trackingLink = nullableStringAdapter.fromJson(reader)
                14 -> isPopular = nullableBooleanAdapter.fromJson(reader)
                15 -> featureText = nullableStringAdapter.fromJson(reader)
                16 -> {
                    // Like campaign_id, creation_date must be present and non-null. Either case
                    // raises a JsonDataException naming both the property and the JSON key.
                    creationDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creationDate",
                            "creation_date", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, including nested objects or arrays. Keys
                    // the model does not know therefore do not break parsing.
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace and leaves the reader just past this object, ready for
        // the caller's next token.
        reader.endObject()

        // For example, {"id":5,"campaign_id":"c1"} reaches this point with creationDate still null
        // and throws missingProperty for creationDate. The optional fields that are absent stay
        // null.
        return AffiliateCampaignItem(
            itemId
                ?: throw Util.missingProperty("id", "id", reader),
            campaignDescription,
            campaignDetails,
            campaignId
                ?: throw Util.missingProperty("campaignId", "campaign_id", reader),
            campaignName,
            campaignUrl,
            cashbackType,
            cashbackValue,
            contractStatus,
            fullLogo,
            offerExclusions,
            platform,
            shortDescription,
            trackingLink,
            isPopular,
            featureText,
            creationDate?:throw Util.missingProperty("creationDate","creation_date",reader)
        )
    }

    /**
     * run makes the writer the receiver, so the bare beginObject and name calls go to it. A null
     * item is rejected; callers who need null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AffiliateCampaignItem?): Unit = writer.run {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Nullable values pass through the nullable adapters. Whether a null key actually appears
        // depends on the writer's serializeNulls setting.
        beginObject()
        name("id")
        longAdapter.toJson(writer, value_.id)
        name("campaign_description")
        nullableStringAdapter.toJson(writer, value_.campaignDescription)
        name("campaign_details")
        nullableStringAdapter.toJson(writer, value_.campaignDetails)
        name("campaign_id")
        stringAdapter.toJson(writer, value_.campaignId)
        name("campaign_name")
        nullableStringAdapter.toJson(writer, value_.campaignName)
        name("campaign_url")
        nullableStringAdapter.toJson(writer, value_.campaignUrl)
        name("cashback_type")
        nullableStringAdapter.toJson(writer, value_.cashbackType)
        name("cashback_value")
        nullableFloatAdapter.toJson(writer, value_.cashbackValue)
        name("contract_status")
        nullableStringAdapter.toJson(writer, value_.contractStatus)
        name("full_logo")
        nullableStringAdapter.toJson(writer, value_.fullLogo)
        name("offer_exclusions")
        nullableStringAdapter.toJson(writer, value_.offerExclusions)
        name("platform")
        nullableStringAdapter.toJson(writer, value_.platform)
        name("short_description")
        nullableStringAdapter.toJson(writer, value_.shortDescription)
        name("tracking_link")
        nullableStringAdapter.toJson(writer, value_.trackingLink)
        name("is_popular")
        nullableBooleanAdapter.toJson(writer, value_.isPopular)
        name("feature_text")
        nullableStringAdapter.toJson(writer, value_.featureText)
        name("creation_date")
        stringAdapter.toJson(writer, value_.creationDate)
        endObject()
    }

    /**
     * This label is what appears when the adapter is printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(AffiliateCampaignItem)"
    }
}
