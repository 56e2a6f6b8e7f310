/*
 * Converts UserHistoryActivityData to and from JSON with Moshi, matching the camelCase keys
 * exactly. fromJson walks the object once and matches each key to an index in options. It hands
 * each value to a shared Int adapter or a List<ActivityHistoryItem> adapter and keeps the results
 * in nullable locals until the object closes. Every property is required: an explicit JSON null
 * throws at once, and a missing key throws after the loop. toJson writes all seven keys in
 * declaration order and rejects a null value.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserHistoryActivityDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserHistoryActivityData>() {
    /**
     * selectName returns the position of the matched name in this list, so this order must line up
     * with the 0 to 6 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stepsToday", "stepsWeek",
            "stepsLastWeek", "stepsMonth", "stepsLastMonth", "stepsByDays", "streak")

    /**
     * One Int adapter serves all six integer fields; the trailing name is only a field label used
     * in error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "stepsToday")

    private val stepsByDaysAdapter: JsonAdapter<List<ActivityHistoryItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ActivityHistoryItem::class.java), emptySet(), "stepsByDays")

    /**
     * Each local stays null until its key is read, so null after the loop means the key never
     * appeared; a repeated key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): UserHistoryActivityData {
        var stepsToday: Int? = null
        var stepsWeek: Int? = null
        var stepsLastWeek: Int? = null
        var stepsMonth: Int? = null
        var stepsLastMonth: Int? = null
        var stepsByDays: List<ActivityHistoryItem>? = null
        var streak: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value throws here, naming the property
                // and the reader's current path.
                0 -> stepsToday = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stepsToday", "stepsToday", reader)
                1 -> stepsWeek = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stepsWeek", "stepsWeek", reader)
                2 -> stepsLastWeek = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stepsLastWeek", "stepsLastWeek", reader)
                3 -> stepsMonth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stepsMonth", "stepsMonth", reader)
                4 -> stepsLastMonth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stepsLastMonth", "stepsLastMonth", reader)
                5 -> stepsByDays = stepsByDaysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stepsByDays", "stepsByDays", reader)
                6 -> streak = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streak", "streak", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in constructor order, so if both stepsToday and streak are
        // absent, the error names stepsToday.
        return UserHistoryActivityData(stepsToday ?: throw Util.missingProperty("stepsToday", "stepsToday", reader),
                stepsWeek ?: throw Util.missingProperty("stepsWeek", "stepsWeek", reader),
                stepsLastWeek ?: throw Util.missingProperty("stepsLastWeek", "stepsLastWeek", reader),
                stepsMonth ?: throw Util.missingProperty("stepsMonth", "stepsMonth", reader),
                stepsLastMonth ?: throw Util.missingProperty("stepsLastMonth", "stepsLastMonth", reader),
                stepsByDays ?: throw Util.missingProperty("stepsByDays", "stepsByDays", reader),
                streak ?: throw Util.missingProperty("streak", "streak", reader))
    }

    /**
     * A null value throws instead of writing JSON null, so callers that need nulls must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: UserHistoryActivityData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are always written, so output from toJson always satisfies the
        // required-field checks in fromJson.
        writer.beginObject()
        writer.name("stepsToday")
        intAdapter.toJson(writer, value.stepsToday)
        writer.name("stepsWeek")
        intAdapter.toJson(writer, value.stepsWeek)
        writer.name("stepsLastWeek")
        intAdapter.toJson(writer, value.stepsLastWeek)
        writer.name("stepsMonth")
        intAdapter.toJson(writer, value.stepsMonth)
        writer.name("stepsLastMonth")
        intAdapter.toJson(writer, value.stepsLastMonth)
        writer.name("stepsByDays")
        stepsByDaysAdapter.toJson(writer, value.stepsByDays)
        writer.name("streak")
        intAdapter.toJson(writer, value.streak)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("UserHistoryActivityData").append(')')
        }
    }
}
