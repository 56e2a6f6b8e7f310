/*
 * Navigation directions from settings to the Google Fit screen, passing the linked account's email
 * under the "fitEmail" argument key.
 */
package app.settings.actions

import android.os.Bundle
import androidx.navigation.NavDirections

import com.smilesbitcoin.smiles.R

public data class ToChangeGoogleFitAction(val fitEmail: String) : NavDirections {
   override val actionId = R.id.action_settingsFragment_to_changeGoogleFitFragment

   override
   val arguments: Bundle
      get() {
         // Each read of arguments builds a new Bundle, so changes to one never reach another.
         val result = Bundle()
         result.putString("fitEmail", this.fitEmail)
         return result
      }

   override fun toString(): String = "ActionSettingsFragmentToChangeGoogleFitFragment(fitEmail=$fitEmail)"
}
