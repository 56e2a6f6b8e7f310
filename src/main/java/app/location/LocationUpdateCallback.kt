/*
 * Receives batches of fused location results and appends each fix's longitude, latitude and time
 * to the foreground service's shared locations collection, in the order the batch lists them.
 * Nothing is filtered or deduplicated.
 */
package app.location

import com.android.smiles.model.valtatro.ValtatroLocation
import com.android.smiles.service.ValtatroLocationAndStepsForegroundService
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class LocationUpdateCallback(val service: ValtatroLocationAndStepsForegroundService) :
    LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        locationResult.locations.forEach { location ->
            service.locations.add(
                ValtatroLocation(
                    location.longitude,
                    location.latitude,
                    location.time
                )
            )
        }
    }
}
