// Stand-in for Mapbox Common's location permission helper (Mapbox isn't served): asks for and
// checks the location permissions through the platform.
package com.mapbox.common.location.compat.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks the platform for fine and coarse location, first telling the listener which ones need
 * explaining, and reports a grant only when the first result, fine location, was granted.
 */
interface PermissionsListener {
    fun onExplanationNeeded(permissionsToExplain: List<String>)

    fun onPermissionResult(granted: Boolean)
}

class PermissionsManager(private val listener: PermissionsListener) {
    fun requestLocationPermissions(activity: Activity?) {
        activity ?: return
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val explain = permissions.filter { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        if (explain.isNotEmpty()) listener.onExplanationNeeded(explain)
        ActivityCompat.requestPermissions(activity, permissions, LOCATION_PERMISSIONS_REQUEST_CODE)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == LOCATION_PERMISSIONS_REQUEST_CODE) {
            listener.onPermissionResult(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        }
    }

    companion object {
        const val LOCATION_PERMISSIONS_REQUEST_CODE = 0

        @JvmStatic
        fun areLocationPermissionsGranted(context: Context?): Boolean =
            context != null && (
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                )
    }
}
