/*
 * Navigation target for opening a user profile from notifications. It has a fixed action id, and
 * every read of arguments builds a fresh Bundle holding username under the key "username".
 */
package app.ui.list

import android.os.Bundle
import app.navigation.NavDirection
import com.smilesbitcoin.smiles.R

data class NavToUserProfile(
  val username: String
) : NavDirection {
  override val actionId: Int = R.id.action_notificationsFragment_to_userProfileFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("username", this.username)
      return result
    }

  override fun toString(): String =
    "ActionNotificationsFragmentToUserProfileFragment(username=$username)"
}
