/*
 * Handles clicks on the amount screen by calling back into the fragment, with the type fixed at
 * construction choosing the action.
 */
package app.welvolin

import android.view.View
import com.android.smiles.fragment.welvolin.WelvoLinAmountFragment

// type 0 goes back, 1 takes the amount from the arguments, the others enter 2, 5 or 8
class WelvoLinAmountClickListener(
    val fragment: WelvoLinAmountFragment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                fragment.requireActivity().onBackPressed()
            }
            1 -> {
                // Replaces the current amount with the balance taken from the fragment's
                // navigation arguments.
                fragment.updateAmount(fragment.args.balance)
            }
            2 -> {
                fragment.appendDigit(2)
            }
            3 -> {
                fragment.appendDigit(5)
            }
            else -> {
                fragment.appendDigit(8)
            }
        }
    }
}
