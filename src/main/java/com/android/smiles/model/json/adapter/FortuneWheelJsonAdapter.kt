/*
 * Moshi @FromJson hook that builds FortuneWheelData from one of three shapes. A JSON array fills
 * the sponsor list, a lone object is wrapped in a one-element list, and any other token is read
 * with nextString and stored in the first field. Moshi supplies the Sponsor and List<Sponsor>
 * delegates.
 */
package com.android.smiles.model.json.adapter

import com.android.smiles.model.response.FortuneWheelData
import com.android.smiles.model.response.Sponsor
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class FortuneWheelJsonAdapter {
    @FromJson
    fun fromJson(jsonReader: JsonReader, delegate: JsonAdapter<Sponsor>, listDelegate: JsonAdapter<List<Sponsor>>): FortuneWheelData {
        return if (jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY) FortuneWheelData(null, listDelegate.fromJson(jsonReader)) else if (jsonReader.peek() == JsonReader.Token.BEGIN_OBJECT) FortuneWheelData(
            null,
            delegate.fromJson(jsonReader)?.let { listOf(it) }
        ) else FortuneWheelData(jsonReader.nextString(), null)
    }
}
