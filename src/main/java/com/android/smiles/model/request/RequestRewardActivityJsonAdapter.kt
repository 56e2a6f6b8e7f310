/*
 * Converts RequestRewardActivity to and from a JSON object with the keys activity_type, distance
 * and steps, which match the property names. The ActivityType adapter and one primitive int
 * adapter come from Moshi at construction, and the int adapter serves both distance and steps.
 * fromJson collects each key into a nullable local and builds the result only when all three keys
 * were seen.
 */
package com.android.smiles.model.request

import com.android.smiles.model.ActivityType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class RequestRewardActivityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestRewardActivity>() {
    /**
     * Order matters here: selectName returns the position of the key in this list, and the when
     * branches below rely on 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "activity_type", "distance",
        "steps"
    )

    private val activityTypeAdapter: JsonAdapter<ActivityType> =
        moshi.adapter(ActivityType::class.java, emptySet(), "activity_type")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "distance")

    override fun fromJson(reader: JsonReader): RequestRewardActivity {
        var activityType: ActivityType? = null
        var distance: Int? = null
        var steps: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The adapter Moshi supplies decides how an activity_type value maps to
                    // ActivityType; this line rejects only a JSON null.
                    activityType = activityTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "activity_type",
                        "activity_type", reader
                    )
                }
                1 -> {
                    distance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "distance",
                        "distance", reader
                    )
                }
                2 -> {
                    steps = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "steps", "steps",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run in argument order, so an object lacking both distance and
        // steps reports distance first.
        return RequestRewardActivity(
            activity_type = activityType ?: throw Util.missingProperty(
                "activity_type", "activity_type",
                reader
            ),
            distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
            steps = steps ?: throw Util.missingProperty("steps", "steps", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestRewardActivity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always written, in the same order as options.
        writer.beginObject()
        writer.name("activity_type")
        activityTypeAdapter.toJson(writer, value.activity_type)
        writer.name("distance")
        intAdapter.toJson(writer, value.distance)
        writer.name("steps")
        intAdapter.toJson(writer, value.steps)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("RequestRewardActivity")
        append(')')
    }
}
