/*
 * Carries a title and a Parcelable Leaders list to the details screen. A fresh Bundle is built on
 * each read of arguments, under the keys that LeaderboardDetailsArgs.fromBundle requires.
 */
package leaderboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.android.smiles.model.response.Leaders
import com.smilesbitcoin.smiles.R

/** Opens the full leader list: args "title" and "leaders". */
data class LeadersDirection(val title: String, val leaders: Leaders) : NavDirections {
    override val actionId: Int
        get() = R.id.action_leaderboardFragment_to_leaderboardDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            putParcelable("leaders", leaders)
        }
}
