package app.navigation

/** The argument classes written against this name are androidx NavArgs. */
typealias NavArgs = androidx.navigation.NavArgs
