/*
 * Moshi @FromJson hook that accepts sponsor data in three shapes. An array becomes the sponsor
 * list, a single object becomes a one-element list, and any other token is read as a string into
 * the first field. Moshi supplies the two JsonAdapter parameters for Sponsor and List<Sponsor>.
 */
package com.android.smiles.model.json.adapter

import com.android.smiles.model.response.FortNakamotoData
import com.android.smiles.model.response.Sponsor
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class FortNakamotoJsonAdapter {
    @FromJson
    fun fromJson(jsonReader: JsonReader, delegate: JsonAdapter<Sponsor>, listDelegate: JsonAdapter<List<Sponsor>>): FortNakamotoData {
        return if (jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY) FortNakamotoData(null, listDelegate.fromJson(jsonReader)) else if (jsonReader.peek() == JsonReader.Token.BEGIN_OBJECT) FortNakamotoData(
            null,
            delegate.fromJson(jsonReader)?.let { listOf(it) }
        ) else FortNakamotoData(jsonReader.nextString(), null)
    }
}
