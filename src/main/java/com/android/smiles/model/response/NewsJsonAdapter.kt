/*
 * Turns a JSON object with eight fixed keys into a News, and back. fromJson fills a nullable local
 * for each recognised key, skips any other key, and after the object closes demands that all eight
 * were seen. Because every News field is non-null, a JSON null on any key throws at once. toJson
 * writes all eight keys in the order of the options list, with subTitle under sub_title.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<News>() {
    /**
     * selectName returns an index into this list, and fromJson branches on that index, so the
     * names must stay in this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "date",
            "image",
            "published",
            "section",
            "sub_title",
            "title",
            "url",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * One string adapter serves all six string fields, each of them required.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "date")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "published")

    override fun fromJson(reader: JsonReader): News {
        reader.beginObject()

        // Null here means the key has not yet been seen; a later duplicate key overwrites an
        // earlier value.
        var id: Long? = null
        var date: String? = null
        var image: String? = null
        var published: Boolean? = null
        var section: String? = null
        var subTitle: String? = null
        var title: String? = null
        var url: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Like every branch below it, this one throws unexpectedNull, naming both the
                // property and the JSON key, when the value is an explicit JSON null.
                0 ->
                    id =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                2 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                3 ->
                    published =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("published", "published", reader)

                4 -> section = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("section", "section", reader)
                5 -> subTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTitle", "sub_title", reader)
                6 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                7 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // A name that did not match is left unconsumed, so the name and then its value
                    // are skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, and the first gap throws; {"id":1} therefore
        // reports date rather than url.
        return News(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            published = published ?: throw Util.missingProperty("published", "published", reader),
            section = section ?: throw Util.missingProperty("section", "section", reader),
            subTitle = subTitle ?: throw Util.missingProperty("subTitle", "sub_title", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: News?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each field is written in the same order as the options list, so fromJson reads the
        // output back field for field.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("published")
        booleanAdapter.toJson(writer, value_.published)
        writer.name("section")
        stringAdapter.toJson(writer, value_.section)
        writer.name("sub_title")
        stringAdapter.toJson(writer, value_.subTitle)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)

        writer.endObject()
    }

    /**
     * The capacity of 26 is the length of "GeneratedJsonAdapter(News)": 21 plus 4 plus 1.
     */
    override fun toString(): String =
        buildString(26) {
            append("GeneratedJsonAdapter(").append("News").append(')')
        }
}
