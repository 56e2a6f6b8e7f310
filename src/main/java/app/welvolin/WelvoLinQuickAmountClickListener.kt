/*
 * Handles clicks on the quick-entry buttons of the amount screen, with the type fixed at
 * construction choosing the fragment call.
 */
package app.welvolin

import android.view.View
import com.android.smiles.fragment.welvolin.WelvoLinAmountFragment

// type 0 drops the last digit of the amount, the others enter 1, 4 or 7
class WelvoLinQuickAmountClickListener(
    val fragment: WelvoLinAmountFragment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // Integer division drops the last digit, e.g. 1234 becomes 123 and any single
                // digit becomes 0.
                fragment.updateAmount(fragment.amount / 10)
            }
            1 -> {
                fragment.appendDigit(1)
            }
            2 -> {
                fragment.appendDigit(4)
            }
            else -> {
                fragment.appendDigit(7)
            }
        }
    }
}
