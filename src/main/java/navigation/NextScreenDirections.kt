package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.smilesbitcoin.smiles.R

/** From the phone code screen to the screen after a verified number, with the user's id. */
data class NextScreenDirections(val userId: String) : NavDirections {
    override val actionId: Int get() = R.id.action_activatePhoneConfirmation_to_nextScreen
    override val arguments: Bundle get() = Bundle().apply { putString("userId", userId) }
}
