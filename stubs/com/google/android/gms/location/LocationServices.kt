// Stand-in for play-services-location's LocationServices (the library is served, but its clients
// need Google Play services on the device, which this host hasn't): the fused client hands on the
// host's own location fixes (LocationManager, GPS provider); the settings client answers from
// whether the host has location on. Only what the app calls.
package com.google.android.gms.location

import android.app.PendingIntent
import android.content.Context
import android.location.Location
import android.location.LocationListener as HostListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.internal.ApiKey
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = HostFusedLocationClient(context)

    @JvmStatic
    fun getSettingsClient(context: Context): SettingsClient = object : SettingsClient {
        // The request is ignored: the answer rests only on whether host location is on, and when
        // it is off this fails with SETTINGS_CHANGE_UNAVAILABLE rather than the library's
        // resolvable RESOLUTION_REQUIRED error.
        override fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> =
            if ((context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isLocationEnabled)
                Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(Status(CommonStatusCodes.SUCCESS), null)))
            else Tasks.forException(ApiException(Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)))

        override fun getApiKey(): ApiKey<Api.ApiOptions.NoOptions> = throw UnsupportedOperationException("no Google Play services here")
    }
}

/** The fused client over the host's location service: each GPS fix goes to the callbacks as a LocationResult. */
private class HostFusedLocationClient(context: Context) : FusedLocationProviderClient {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = HashMap<LocationCallback, HostListener>()

    override fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
        val listener = HostListener { location -> callback.onLocationResult(LocationResult.create(listOf(location))) }
        listeners[callback] = listener
        // Only the GPS provider and the request's interval are used; priority and the other
        // request settings are ignored, unlike the fused provider, which combines location
        // sources.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.intervalMillis, 0f, listener, looper ?: Looper.getMainLooper())
        return Tasks.forResult(null)
    }

    override fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        listeners.remove(callback)?.let { manager.removeUpdates(it) }
        return Tasks.forResult(null)
    }

    override fun getLastLocation(): Task<Location> = Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER))

    private fun <T> unsupported(): Task<T> = Tasks.forException(UnsupportedOperationException("not in the host stand-in"))
    /**
     * These members fail with UnsupportedOperationException in this stub, while the library serves
     * them.
     */
    override fun flushLocations(): Task<Void> = unsupported()
    override fun getCurrentLocation(priority: Int, token: CancellationToken?): Task<Location> = unsupported()
    override fun getCurrentLocation(request: CurrentLocationRequest, token: CancellationToken?): Task<Location> = unsupported()
    override fun getLastLocation(request: LastLocationRequest): Task<Location> = unsupported()
    override fun getLocationAvailability(): Task<LocationAvailability> = unsupported()
    override fun removeLocationUpdates(intent: PendingIntent): Task<Void> = unsupported()
    override fun removeLocationUpdates(listener: LocationListener): Task<Void> = unsupported()
    override fun requestLocationUpdates(request: LocationRequest, intent: PendingIntent): Task<Void> = unsupported()
    override fun requestLocationUpdates(request: LocationRequest, listener: LocationListener, looper: Looper?): Task<Void> = unsupported()
    override fun requestLocationUpdates(request: LocationRequest, executor: Executor, callback: LocationCallback): Task<Void> = unsupported()
    override fun requestLocationUpdates(request: LocationRequest, executor: Executor, listener: LocationListener): Task<Void> = unsupported()
    override fun setMockLocation(location: Location): Task<Void> = unsupported()
    override fun setMockMode(mode: Boolean): Task<Void> = unsupported()
    override fun getApiKey(): ApiKey<Api.ApiOptions.NoOptions> = throw UnsupportedOperationException("no Google Play services here")
}
