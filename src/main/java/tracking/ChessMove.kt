package tracking

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import com.android.smiles.service.ValtatroLocationAndStepsForegroundService
import kotlin.math.sqrt

/**
 * The walk's accelerometer listener: each reading is recorded in the service's samples as the
 * acceleration's magnitude.
 */
class ChessMove(private val service: ValtatroLocationAndStepsForegroundService) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = Triple(event.values[0], event.values[1], event.values[2])
        service.samples.add(sqrt((x * x + y * y + z * z).toDouble()))
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
