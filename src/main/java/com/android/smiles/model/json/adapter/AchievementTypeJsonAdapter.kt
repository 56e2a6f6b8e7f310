/*
 * Moshi @FromJson hook that reads a JSON string as an AchievementType by comparing it with each
 * constant name in lowercase. A non-string token or an unmatched string yields UNKNOWN.
 */
package com.android.smiles.model.json.adapter

import com.android.smiles.model.response.AchievementType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

class AchievementTypeJsonAdapter {
    @FromJson
    fun fromJson(jsonReader: JsonReader): AchievementType {
        if (JsonReader.Token.STRING == jsonReader.peek()) {
            val value = jsonReader.nextString()
            return AchievementType.values().find { value == it.name.lowercase() } ?: AchievementType.UNKNOWN
        }
        return AchievementType.UNKNOWN
    }
}
