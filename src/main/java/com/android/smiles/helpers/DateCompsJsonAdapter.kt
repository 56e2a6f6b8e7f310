/*
 * Converts `DateComps` to and from a JSON object holding five integer keys. `fromJson` accepts
 * those keys in any order and matches each name to an index through the prepared options. It
 * ignores unknown keys and fails on a null value or a missing key. `toJson` always writes all five
 * keys in a fixed order and refuses a null value. One shared integer adapter reads and writes
 * every field.
 */
package com.android.smiles.helpers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class DateCompsJsonAdapter(moshi: Moshi) : JsonAdapter<DateComps>() {
    /**
     * The order here fixes the index that `selectName` returns (0 is day through 4 is dayOfWeek),
     * and the `when` branches below depend on it.
     */
    private val options = JsonReader.Options.of("day", "month", "year", "weekOfYear", "dayOfWeek")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "day")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): DateComps {
        // Nullable locals mark keys not yet seen; a key that appears twice keeps its later value.
        var day: Int? = null
        var month: Int? = null
        var year: Int? = null
        var weekOfYear: Int? = null
        var dayOfWeek: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    day = intAdapter.fromJson(reader)
                    // A null read is reported as an unexpected null, which is a different error
                    // from the missing-property error raised after the loop.
                    if (day == null) {
                        throw Util.unexpectedNull("day", "day", reader)
                    }
                }
                1 -> {
                    month = intAdapter.fromJson(reader)
                    if (month == null) {
                        throw Util.unexpectedNull("month", "month", reader)
                    }
                }
                2 -> {
                    year = intAdapter.fromJson(reader)
                    if (year == null) {
                        throw Util.unexpectedNull("year", "year", reader)
                    }
                }
                3 -> {
                    weekOfYear = intAdapter.fromJson(reader)
                    if (weekOfYear == null) {
                        throw Util.unexpectedNull("weekOfYear", "weekOfYear", reader)
                    }
                }
                4 -> {
                    dayOfWeek = intAdapter.fromJson(reader)
                    if (dayOfWeek == null) {
                        throw Util.unexpectedNull("dayOfWeek", "dayOfWeek", reader)
                    }
                }
                -1 -> {
                    // On -1, `selectName` has not consumed the name, so both the name and its
                    // value must be skipped; for example, `"hour": 3` is dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any absent key throws here; for example, an object that lacks "year" fails even when the
        // other four keys are present.
        return DateComps(
            day ?: throw Util.missingProperty("day", "day", reader),
            month ?: throw Util.missingProperty("month", "month", reader),
            year ?: throw Util.missingProperty("year", "year", reader),
            weekOfYear ?: throw Util.missingProperty("weekOfYear", "weekOfYear", reader),
            dayOfWeek ?: throw Util.missingProperty("dayOfWeek", "dayOfWeek", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DateComps?) {
        // Callers needing null output must wrap this adapter with `nullSafe`.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        intAdapter.toJson(writer, value.day)
        writer.name("month")
        intAdapter.toJson(writer, value.month)
        writer.name("year")
        intAdapter.toJson(writer, value.year)
        writer.name("weekOfYear")
        intAdapter.toJson(writer, value.weekOfYear)
        writer.name("dayOfWeek")
        intAdapter.toJson(writer, value.dayOfWeek)
        writer.endObject()
    }

    /**
     * The 31 is only the builder's starting capacity; the result is
     * "GeneratedJsonAdapter(DateComps)".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("DateComps")
        append(')')
    }
}
