package com.android.smiles.fragment.valtatro

import androidx.lifecycle.viewModelScope
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import kotlinx.coroutines.launch

/**
 * Listener for the location update, with this we track location and push updates when changed.
 */
class ValtatroLocationListener(private val fragment: ValtatroFragment) : OnIndicatorPositionChangedListener {

    /**
     * Stored on every fix, even when the coordinates are unchanged and no update is pushed.
     */
    override fun onIndicatorPositionChanged(point: Point) {

        fragment.currentPoint = point
        val viewModel = fragment.viewModel
        val latitude = point.latitude()
        val longitude = point.longitude()

        // If x,y are not null and
        // If longitude and latitude are still the same, skip the update
        if (!(viewModel.userLatitude != null && latitude == viewModel.userLatitude && viewModel.userLongitude != null && longitude == viewModel.userLongitude )) {

            // update to new coordinates
            viewModel.userLatitude = latitude
            viewModel.userLongitude = longitude

            // current rewards list from the view state
            val rewards = viewModel.mutableState.value.rewards

            viewModel.viewModelScope.launch {
                // Arguments go longitude first, unlike x and y; rewards were read before
                // launching.
                viewModel.onUserLocationUpdated(rewards, longitude, latitude)
            }
        }

        // Only the first fix centres the camera, so later fixes never pull it back after the user
        // pans.
        if (!fragment.isLocationTracking) {
            fragment.isLocationTracking = true

            fragment.binding?.mapView?.let { mapView ->
                mapView.getMapboxMap()
                    .setCamera(CameraOptions.Builder().center(point).build())

                val gestures = mapView.gestures
                // Gestures now pivot around the user's position on screen.
                gestures.focalPoint = mapView.getMapboxMap().pixelForCoordinate(point)
            }
        }
    }
}
