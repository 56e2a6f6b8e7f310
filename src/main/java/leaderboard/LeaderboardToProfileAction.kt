package leaderboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.smilesbitcoin.smiles.R

/** From the full leader list to a leader's profile (arg "username"). */
data class LeaderboardToProfileAction(val username: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_leaderboardDetailsFragment_to_userProfileFragment

    override val arguments: Bundle
        get() = Bundle().apply { putString("username", username) }
}
