/*
 * Converts between JSON array strings and linked lists of doubles, accelerometer samples and
 * location points using the given Moshi instance. Each method builds a parameterized List type and
 * fetches an adapter for it on every call. Parse methods copy the decoded list into a new
 * LinkedList, and serialization copies the LinkedList to a plain list first.
 */
package app.sensor

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import sensordata.AccelerometerSample
import tracking.LocationPoint
import java.util.LinkedList

class SensorJsonConverter(val moshi: Moshi) {

    companion object {
        @JvmStatic
        fun splitCsv(value: String): ArrayList<String> {
            // Splits on commas and drops empty or blank pieces, so "a,,b, " gives a and b; pieces
            // keep inner spaces, so "a, b" gives "a" and " b".
            return value.split(",").filter { it != "," }
                .filter { it.isNotEmpty() && !it.isBlank() } as ArrayList<String>
        }
    }

    fun parseDoubles(accelerometerDbString: String): LinkedList<Double> {
        val type = Types.newParameterizedType(List::class.java, Double::class.javaObjectType)
        val adapter = moshi.adapter<List<Double>>(type)
        // The non-null assertion throws when the JSON is the literal null, while malformed JSON
        // makes Moshi throw instead.
        return LinkedList(adapter.fromJson(accelerometerDbString)!!)
    }

    fun parseAccelerometerData(accelerometerDbString: String): LinkedList<AccelerometerSample> {
        val type = Types.newParameterizedType(List::class.java, AccelerometerSample::class.java)
        val adapter = moshi.adapter<List<AccelerometerSample>>(type)
        return LinkedList(adapter.fromJson(accelerometerDbString)!!)
    }

    fun parseLocations(locationDbString: String): LinkedList<LocationPoint> {
        val type = Types.newParameterizedType(List::class.java, LocationPoint::class.java)
        val adapter = moshi.adapter<List<LocationPoint>>(type)
        return LinkedList(adapter.fromJson(locationDbString)!!)
    }

    fun serializeLocations(locationDb: LinkedList<LocationPoint>): String {
        val type = Types.newParameterizedType(List::class.java, LocationPoint::class.java)
        val adapter = moshi.adapter<List<LocationPoint>>(type)
        return adapter.toJson(locationDb.toList())
    }
}
