/*
 * Holds one reward's id, title, sats amount and map coordinates, with each JSON key fixed through
 * Gson's SerializedName.
 */
package app.rewards.model

import com.google.gson.annotations.SerializedName

data class ValtatroReward(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("satsAmount")
    val satsAmount: Long,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
)
