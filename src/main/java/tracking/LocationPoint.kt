package tracking

import com.squareup.moshi.JsonClass

/**
 * One recorded position: longitude, latitude and the time it was taken.
 */
@JsonClass(generateAdapter = true)
data class LocationPoint(
  val long: Double,
  val lat: Double,
  val time: Long,
)
