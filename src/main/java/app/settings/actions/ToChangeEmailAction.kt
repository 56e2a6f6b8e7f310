/*
 * Navigation directions from settings to the change-email screen, passing the previous email under
 * the "oldEmail" argument key.
 */
package app.settings.actions

import android.os.Bundle
import androidx.navigation.NavDirections

import com.smilesbitcoin.smiles.R

data class ToChangeEmailAction(val oldEmail: String) : NavDirections {
   override val actionId = R.id.action_settingsFragment_to_changeEmailFragment

   override
   val arguments: Bundle
      get() {
         // A new Bundle is built on every read, so no two callers share one.
         val result = Bundle()
         result.putString("oldEmail", this.oldEmail)
         return result
      }

   override fun toString(): String = "ActionSettingsFragmentToChangeEmailFragment(oldEmail=$oldEmail)"
}
