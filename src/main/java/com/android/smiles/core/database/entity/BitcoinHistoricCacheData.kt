/*
 * Pairs an integer request hash with the historic price list returned for it, and implements
 * Parcelable by hand.
 */
package com.android.smiles.core.database.entity

import android.os.Parcel
import android.os.Parcelable
import com.android.smiles.model.response.HistoricBitcoinPriceItem

data class BitcoinHistoricCacheData(
  val apiRequestHash: Int,
  val response: List<HistoricBitcoinPriceItem>,
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Writes the hash, then the list size, then each item; createFromParcel reads them back in this
   * same order, so the two must change together.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
    writeInt(apiRequestHash)
    writeInt(response.size)
    response.forEach { it.writeToParcel(dest, flags) }
  }

  companion object CREATOR : Parcelable.Creator<BitcoinHistoricCacheData> {
    /**
     * List(size) runs the builder once per index in order, so the items come back in the order
     * they were written.
     */
    override fun createFromParcel(source: Parcel): BitcoinHistoricCacheData = source.run {
      BitcoinHistoricCacheData(
        apiRequestHash = readInt(),
        response = List(readInt()) { HistoricBitcoinPriceItem.CREATOR.createFromParcel(source) }
      )
    }

    override fun newArray(size: Int): Array<BitcoinHistoricCacheData?> = arrayOfNulls(size)
  }

}
