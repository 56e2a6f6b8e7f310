package permissions

import com.mapbox.common.location.compat.permissions.PermissionsListener
import com.mapbox.common.location.compat.permissions.PermissionsManager

/** Holds the map's permissions manager and passes its answers on to the callbacks. */
class PermissionHelper(private val callbacks: PermissionCallbacks) : PermissionsListener {
    val permissionsManager = PermissionsManager(this)

    override fun onExplanationNeeded(permissionsToExplain: List<String>) = callbacks.onExplanationNeeded()

    override fun onPermissionResult(granted: Boolean) = callbacks.onPermissionResult(granted)
}
