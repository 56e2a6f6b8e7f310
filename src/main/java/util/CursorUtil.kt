/*
 * Finds the NavController of the navigation host that contains the given fragment.
 */
package util

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object CursorUtil {
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
