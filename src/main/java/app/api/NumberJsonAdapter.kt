package app.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Moshi has no adapter of its own for java.lang.Number, which the Valtatro walk's location triples
 * (time, latitude, longitude) are typed as: each is written as the number it is, read as a Double.
 */
object NumberJsonAdapter : JsonAdapter<Number>() {
    override fun toJson(writer: JsonWriter, value: Number?) {
        writer.value(value)
    }

    override fun fromJson(reader: JsonReader): Number? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextDouble()
}
