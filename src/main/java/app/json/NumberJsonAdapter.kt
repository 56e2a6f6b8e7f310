package app.json

import logging.ErrorLogger
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter

// Reads a JSON number as Double when it has a decimal point, otherwise as Long.
class NumberJsonAdapter : JsonAdapter<Number>() {

    override fun fromJson(reader: JsonReader): Number? {

        try {

            val token = reader.peek()

            // Non-number tokens are skipped and return null, leaving the reader after that
            // value.
            if (token != JsonReader.Token.NUMBER) {
                reader.skipValue()
                return null
            }

            val stringNumber = reader.nextString()

            // Only a dot picks Double; "1e3" reaches toLong, throws, and ends as null.
            if (stringNumber.contains(".")) {
                return stringNumber.toDouble()
            }

            return stringNumber.toLong()

        } catch (e: Exception) {

            // Parse failures are logged, never rethrown.
            val logger = ErrorLogger
            logger.d(e)

        }

        return null

    }

    override fun toJson(writer: JsonWriter, number: Number?) {

        if (number != null) {
            writer.value(number)
        } else {
            writer.nullValue()
        }
    }
}
