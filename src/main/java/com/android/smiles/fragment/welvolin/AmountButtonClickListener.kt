package com.android.smiles.fragment.welvolin

import android.view.View

import io.reactivex.internal.observers.LambdaObserver

/**
 * Handles the amount screen buttons: index 1 requests an LNURL code for the current amount, and
 * every other index appends a digit.
 */
internal class AmountButtonClickListener(
    private val welvoLinAmountFragment: WelvoLinAmountFragment,
    private val amountIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The index is not the digit: 0 appends 0, 2 appends 3, 3 appends 6, and any other index
        // appends 9.
        when (amountIndex) {
            0 -> {
                welvoLinAmountFragment.appendDigit(0)
            }
            1 -> {
                val observable = welvoLinAmountFragment.api.getLnurlCode(welvoLinAmountFragment.amount.toString())
                    .g(nf.a_2.a)
                    .b(af.a_2.a())
                val observer = LambdaObserver<Any>({ response ->
                    welvoLinAmountFragment.onWelvoLinResult(response)
                }, { })
                observable.e(observer)
                welvoLinAmountFragment.disposables.f(observer)
            }
            2 -> {
                welvoLinAmountFragment.appendDigit(3)
            }
            3 -> {
                welvoLinAmountFragment.appendDigit(6)
            }
            else -> {
                welvoLinAmountFragment.appendDigit(9)
            }
        }
    }
}
