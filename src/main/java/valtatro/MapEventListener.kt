/*
 * Map observer with two roles. For kind 0 it turns the visible area of the valtatro map into a
 * latitude and longitude box and reloads rewards for it; for any other kind it forwards the event
 * to Snapshotter.b. The box is stored on the view model before loadRewards runs.
 */
package valtatro

import com.android.smiles.fragment.valtatro.ValtatroFragment
import com.android.smiles.fragment.valtatro.ValtatroViewModel
import com.mapbox.geojson.Point
import com.mapbox.maps.Event
import com.mapbox.maps.Observer
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.Snapshotter
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.update

class MapEventListener constructor(
  private val target: Any,
  private val kind: Int
) : Observer {
  override fun notify(event: Event) {
    // Kind 0 casts target to ValtatroFragment; any other kind casts it to a WeakReference of a
    // Snapshotter.
    when (kind) {
      0 -> {
        with(target as ValtatroFragment) {
          val mapSize = binding?.mapView?.getMapboxMap()?.getMapOptions()?.size
          binding?.mapView?.getMapboxMap()?.apply {
            // Projects the four screen corners to geographic points; an unknown map size collapses
            // every corner onto the origin pixel.
            val allPoints = coordinatesForPixels(
              listOf(
                ScreenCoordinate(0.0, 0.0),
                ScreenCoordinate(mapSize?.width?.toDouble() ?: 0.0, 0.0),
                ScreenCoordinate(0.0, mapSize?.height?.toDouble() ?: 0.0),
                ScreenCoordinate(mapSize?.width?.toDouble() ?: 0.0, mapSize?.height?.toDouble() ?: 0.0)
              )
            )

            // Taking the min and max over all four corners gives bounds no matter which corner
            // lies furthest north; for example, corner latitudes 10, 12, 9 and 11 give 9 to 12.
            allPoints?.let { mapboxPoints ->
              viewModel.coordinates = ValtatroViewModel.CoordinatesForLoading(
                mapboxPoints.map(Point::latitude).min(),
                mapboxPoints.map(Point::latitude).max(),
                mapboxPoints.map(Point::longitude).min(),
                mapboxPoints.map(Point::longitude).max()
              )

              // Hides the search button and clears any error before the new load starts.
              viewModel.mutableState.update { it.copy(isShowSearchVisible = false, errorMessage = null) }
              viewModel.loadRewards()
            }
          }
        }
      }
      else -> Snapshotter.b(target as WeakReference<Snapshotter>, event)
    }
  }
}
