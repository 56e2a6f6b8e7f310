/*
 * Round-trips Sponsor and DateComps through adapters from a plain Moshi.Builder. Each JSON is read
 * and compared with a value built by the constructor. The value is then written and read back,
 * which checks that writing uses the same keys as reading.
 */
package com.android.smiles.model.response

import com.android.smiles.helpers.DateComps
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

/** Generated adapters whose property or reader names were mended. */
class RenamedPropertyJsonTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun sponsorIconsReadAndWrittenUnderTheirKeys() {
        val adapter = moshi.adapter(Sponsor::class.java)
        val sponsor = adapter.fromJson(
            """{"button_text":"b","feature_text_1":"t1","feature_text_1_icon":"i1","feature_text_2":"t2",
            "feature_text_2_icon":"i2","id":5,"logo":"l","name":"n","url":"u","wheel_icon":"w"}"""
        )!!
        assertEquals(Sponsor("b", "t1", "i1", "t2", "i2", 5, "l", "n", "u", "w"), sponsor)
        // Reading back the output of toJson shows that the icon fields are written under the same
        // keys they were read from.
        assertEquals(sponsor, adapter.fromJson(adapter.toJson(sponsor)))
    }

    @Test
    fun dateCompsSkipsUnknownKeys() {
        val adapter = moshi.adapter(DateComps::class.java)
        // extra holds a nested object and array, which the reader must skip whole.
        val json = """{"day":1,"extra":{"a":[1]},"month":2,"year":2024,"weekOfYear":3,"dayOfWeek":4}"""
        val comps = adapter.fromJson(json)!!
        assertEquals(DateComps(1, 2, 2024, 3, 4), comps)
        assertEquals(comps, adapter.fromJson(adapter.toJson(comps)))
    }
}
