/*
 * Moshi @FromJson hook that maps a JSON string to the AchievementScope constant whose lowercased
 * name equals it, giving UNKNOWN for other strings or tokens.
 */
package com.android.smiles.model.json.adapter

import com.android.smiles.model.response.AchievementScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

class AchievementScopeJsonAdapter {
    @FromJson
    fun fromJson(jsonReader: JsonReader): AchievementScope {
        if (JsonReader.Token.STRING == jsonReader.peek()) {
            val value = jsonReader.nextString()
            // The comparison is case-sensitive: a constant named ABC matches "abc" but not "Abc".
            AchievementScope.values().find { value == it.name.lowercase() }?.let { return it }
        }
        return AchievementScope.UNKNOWN
    }
}
