package d5

import android.os.Bundle
import androidx.navigation.NavDirections
import com.smilesbitcoin.smiles.R

/** From the confirmation code to the "email changed" screen, with the new email. */
data class EmailConfirmedDirection(val newEmail: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_enterConfirmationCode_to_changeEmailFragmentSuccess

    override val arguments: Bundle
        get() = Bundle().apply { putString("newEmail", newEmail) }
}
