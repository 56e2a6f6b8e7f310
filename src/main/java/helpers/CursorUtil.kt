package helpers

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.smilesbitcoin.smiles.R

object CursorUtil {
    /** The controller of the activity's R.id.nav_host_fragment, usable right after setContentView. */
    fun findNavController(activity: FragmentActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
}
