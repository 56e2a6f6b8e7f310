/*
 * Rebuilds the leaderboard details arguments from a navigation Bundle, requiring both keys.
 */
package leaderboard

import android.os.Bundle
import androidx.navigation.NavArgs
import com.android.smiles.model.response.Leaders

/** The arguments LeadersDirection puts: the list's title and its leaders. */
data class LeaderboardDetailsArgs(val title: String, val leaders: Leaders) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LeaderboardDetailsArgs {
            // The class loader must be set before getParcelable so that the Leaders parcelable can
            // be unmarshalled.
            bundle.classLoader = LeaderboardDetailsArgs::class.java.classLoader
            // A missing key throws IllegalArgumentException with the message shown, instead of
            // building arguments that hold nulls.
            val title = requireNotNull(bundle.getString("title")) { "Argument \"title\" is missing" }
            val leaders = requireNotNull(bundle.getParcelable<Leaders>("leaders")) { "Argument \"leaders\" is missing" }
            return LeaderboardDetailsArgs(title, leaders)
        }
    }
}
