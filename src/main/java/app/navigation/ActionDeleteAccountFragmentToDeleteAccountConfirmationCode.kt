/*
 * Navigation action whose id is action_deleteAccountFragment_to_deleteAccountConfirmationCode;
 * reading its arguments builds a fresh bundle holding the optional code, null when omitted.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.smilesbitcoin.smiles.R

data class ActionDeleteAccountFragmentToDeleteAccountConfirmationCode(
  val code: String? = null
) : NavDirections {
  override val actionId: Int = R.id.action_deleteAccountFragment_to_deleteAccountConfirmationCode

  override val arguments: Bundle
    get() {
      val bundle = Bundle()
      bundle.putString("code", this.code)
      return bundle
    }
}
