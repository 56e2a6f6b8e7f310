/*
 * Maps FortuneWheelData to and from a JSON object with the keys "amount" and "partnerWin", passing
 * each value to an adapter that Moshi supplies. fromJson reads the object once and clears one mask
 * bit for each known key it finds. After endObject, the mask picks either the two-argument
 * constructor or a reflective constructor that uses default arguments, and that constructor is
 * cached across calls.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FortuneWheelDataJsonAdapter(moshi: Moshi) : JsonAdapter<FortuneWheelData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "partnerWin")

    private val amountAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "amount")

    private val partnerWinAdapter: JsonAdapter<List<Sponsor>?> =
            moshi.adapter<List<Sponsor>?>(Types.newParameterizedType(List::class.java, Sponsor::class.java),
            emptySet(), "partnerWin")

    @Volatile
    private var constructorRef: Constructor<FortuneWheelData>? = null

    override fun fromJson(reader: JsonReader): FortuneWheelData {
        var amount: String? = null
        var partnerWin: List<Sponsor>? = null
        // All bits start set. A set bit tells the default-arguments constructor to use the
        // property's default. Bit 0 is amount and bit 1 is partnerWin.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amount = amountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    partnerWin = partnerWinAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // Both properties read: primary constructor; otherwise the default-arguments constructor fills the rest
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            FortuneWheelData(amount, partnerWin)
        } else {
            // The constructor is looked up once and kept in the volatile field. Threads that race
            // may each look it up, and any one of the results can be used.
            val localConstructor: Constructor<FortuneWheelData> =
                    this.constructorRef ?:
                    FortuneWheelData::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor.newInstance(amount, partnerWin, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FortuneWheelData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("partnerWin")
        partnerWinAdapter.toJson(writer, value.partnerWin)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FortuneWheelData)"
}
