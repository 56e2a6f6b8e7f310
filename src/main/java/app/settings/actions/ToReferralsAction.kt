/*
 * Navigation directions from settings to the referrals screen, passing a code and a name, each
 * empty unless given.
 */
package app.settings.actions

import android.os.Bundle
import androidx.navigation.NavDirections

import com.smilesbitcoin.smiles.R

public data class ToReferralsAction(val code: String = "", val name: String = "") : NavDirections {
   override val actionId = R.id.action_settingsFragment_to_referralsFragment

   override
   val arguments: Bundle
      get() {
         // Both keys are always set, so the target receives empty strings for any value left out.
         val result = Bundle()
         result.putString("code", this.code)
         result.putString("name", this.name)
         return result
      }

   override fun toString(): String = "ActionSettingsFragmentToReferralsFragment(code=$code, name=$name)"
}
