package app.navigation

/** The navigation actions written against this name are androidx NavDirections. */
typealias NavDirection = androidx.navigation.NavDirections
