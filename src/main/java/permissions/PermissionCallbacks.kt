package permissions

/** What a screen does when location permission needs explaining or has been answered. */
interface PermissionCallbacks {
    fun onExplanationNeeded()

    fun onPermissionResult(granted: Boolean)
}
