/*
 * On click, shows a dialog on the balance fragment's child fragment manager, picked by the
 * constructor's mode: 0 the about-wallet dialog, anything else the lifetime sats sheet.
 */
package app.balance

import android.view.View
import com.android.smiles.dialog.bottomsheet.lifetime.LifetimeSatsFragment
import com.android.smiles.fragment.balance.BalanceFragment
import dialogs.AboutWalletDialog

class DialogClickListener : View.OnClickListener {

    constructor(fragment: BalanceFragment, i: Int) {

        this.fragment = fragment
        this.mode = i
    }

    val fragment: BalanceFragment
    val mode: Int

    override fun onClick(v: View?) {
        when (mode) {
            0 -> AboutWalletDialog().show(fragment.childFragmentManager, AboutWalletDialog::class.java.simpleName)
            else -> LifetimeSatsFragment().show(fragment.childFragmentManager, LifetimeSatsFragment::class.java.simpleName)
        }
    }
}
