package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

/** Directions written with actionId()/arguments() functions, usable wherever NavDirections are. */
interface NavDirection : NavDirections {
    fun actionId(): Int
    fun arguments(): Bundle

    override val actionId: Int get() = actionId()
    override val arguments: Bundle get() = arguments()
}
