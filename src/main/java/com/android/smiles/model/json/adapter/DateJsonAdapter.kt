/*
 * Moshi adapter between java.util.Date and JSON. It reads either a number or a formatted string
 * and writes non-null dates as whole epoch seconds. A failed read is logged through ErrorLogger
 * and returns null instead of throwing.
 */
package com.android.smiles.model.json.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import logging.ErrorLogger

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateJsonAdapter : JsonAdapter<Date>() {
    /**
     * Pattern uses the English locale, so month names are parsed in English.
     */
    val dateFormat = SimpleDateFormat("MMM dd, yyyy HH:mm:ss", Locale.ENGLISH)

    // Numbers are read as epoch seconds, strings with dateFormat
    @FromJson
    override fun fromJson(reader: JsonReader): Date? = try {
        when (reader.peek()) {
            // Seconds become milliseconds: 90 gives Date(90000).
            JsonReader.Token.NUMBER -> Date(reader.nextLong() * 1000)
            JsonReader.Token.STRING -> dateFormat.parse(reader.nextString())
            else -> {
                // Other tokens, such as JSON null, are skipped so the reader moves past the value,
                // and the result is null.
                reader.skipValue()
                null
            }
        }
    } catch (e: Exception) {
        ErrorLogger.d(e)
        null
    }

    @ToJson
    override fun toJson(writer: JsonWriter, date: Date?) {
        // Integer division drops the milliseconds, so 1999 ms is written as 1. A date that was
        // read from a string is written back as a number.
        if (date != null) writer.value(date.time / 1000) else writer.nullValue()
    }
}
