/*
 * Navigation directions from settings to the profile screen, passing the user's name under the
 * "username" argument key.
 */
package app.settings.actions

import android.os.Bundle
import androidx.navigation.NavDirections

import com.smilesbitcoin.smiles.R

public data class ToProfileAction(val username: String) : NavDirections {
   override val actionId = R.id.action_settingsFragment_to_profileFragment

   override
   val arguments: Bundle
      get() {
         // A fresh Bundle is created on every access instead of being cached.
         val result = Bundle()
         result.putString("username", this.username)
         return result
      }

   override fun toString(): String = "ActionSettingsFragmentToProfileFragment(username=$username)"
}
