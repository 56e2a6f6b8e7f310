/*
 * Converts between JSON objects and AnnouncementDto using Moshi's streaming reader and writer.
 * fromJson matches each name against the options table and hands the value to a per-type adapter
 * fetched from Moshi once at construction. toJson writes the five keys back in one fixed order.
 * The title adapter is shared by title, body and url, since all three are non-null strings.
 */
package com.android.smiles.model.response.announcement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnnouncementDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AnnouncementDto>() {
    /**
     * A name's index in this list is the selector that the when in fromJson branches on, so
     * reordering this list means renumbering the branches there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "icon", "title", "body", "url")
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val iconAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "icon")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The capacity fits the result exactly: 21 characters of prefix, 15 of class name and the
     * closing parenthesis make 37.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AnnouncementDto").append(')')
    }

    /**
     * Declared nullable but never returns null: it either builds a full object or throws. Keys may
     * come in any order, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): AnnouncementDto? {
        var id: Long? = null
        var icon: String? = null
        var title: String? = null
        var body: String? = null
        var url: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            val selector = reader.selectName(options)
            if (selector == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }

            when (selector) {
                0 -> {
                    // An explicit null for a required key fails at once as an unexpected null. An
                    // absent key is caught after the loop instead, as a missing property.
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    // Only icon accepts null, so an explicit null and an absent key both leave it
                    // null.
                    icon = iconAdapter.fromJson(reader)
                }

                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                3 -> {
                    body = stringAdapter.fromJson(reader)
                    if (body == null) {
                        throw Util.unexpectedNull("body", "body", reader)
                    }
                }

                4 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
            }
        }

        reader.endObject()

        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (body == null) {
            throw Util.missingProperty("body", "body", reader)
        }
        if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        }

        return AnnouncementDto(
            icon = icon,
            title = title,
            body = body,
            url = url,
            id = id,
        )
    }

    override fun toJson(writer: JsonWriter, value: AnnouncementDto?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
