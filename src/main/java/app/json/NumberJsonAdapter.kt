package app.json

import logging.ErrorLogger
import app.serialization.ValueWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.k_2

// Reads a JSON number as Double when it has a decimal point, otherwise as Long.
class NumberJsonAdapter : k_2<Number>() {

    override fun a(reader: JsonReader): Number? {

        try {

            val token = reader.peek()

            // Non-number tokens return null without consuming them, leaving the reader on that
            // token.
            if (token != JsonReader.Token.NUMBER) {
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
            val logger = ErrorLogger.instance
            logger.d(e)

        }

        return null

    }

    override fun f(writer: ValueWriter, number: Number?) {

        if (number != null) {
            writer.value(number)
        }
    }
}
