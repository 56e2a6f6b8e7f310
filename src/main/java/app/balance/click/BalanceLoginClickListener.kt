/*
 * Chooses what a click on the balance login fragment does from type.
 */
package app.balance.click

import android.view.View
import com.android.smiles.fragment.balance.login.BalanceLoginFragment

class BalanceLoginClickListener(val fragment: BalanceLoginFragment, val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // Type 0 triggers the activity's back press, and any other value calls navigateToRegister.
        // requireActivity throws IllegalStateException if the fragment is detached.
        when (type) {
            0 -> {
                fragment.requireActivity().onBackPressed()
            }

            else -> {
                fragment.appHelper.navigateToRegister()
            }
        }
    }
}
