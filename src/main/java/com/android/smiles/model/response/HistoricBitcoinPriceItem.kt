/*
 * Makes one price item parcelable by hand: writeToParcel puts the time and then the price, and
 * CREATOR reads them back in that same order, so both must change together.
 */
package com.android.smiles.model.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One historic bitcoin price: the time in epoch seconds and the USD price as text.
 */
@JsonClass(generateAdapter = true)
data class HistoricBitcoinPriceItem(
  @Json(name = "crdate") val creationDate: Long,
  @Json(name = "usd") val usd: String?,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(creationDate)
    dest.writeString(usd)
  }

  companion object CREATOR : Parcelable.Creator<HistoricBitcoinPriceItem> {
    /**
     * A null usd written with writeString comes back as null from readString, which matches the
     * nullable property.
     */
    override fun createFromParcel(source: Parcel) = HistoricBitcoinPriceItem(source.readLong(), source.readString())

    override fun newArray(size: Int): Array<HistoricBitcoinPriceItem?> = arrayOfNulls(size)
  }
}
